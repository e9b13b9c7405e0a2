// Stand-in for AppMetrica's R8-renamed app-standby state holder that v2_2 reads into.
package io.appmetrica.analytics.impl

class d2_2
