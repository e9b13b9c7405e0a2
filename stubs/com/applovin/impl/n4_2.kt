// Stand-in for the AppLovin SDK's R8-renamed task n4_2: r(task, flag) sets its flag.
package com.applovin.impl

class n4_2 {
    @JvmField var enabled = false

    companion object {
        @JvmStatic fun r(task: n4_2, flag: Boolean) {
            task.enabled = flag
        }
    }
}
