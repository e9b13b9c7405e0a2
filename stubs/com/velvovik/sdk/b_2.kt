// Stand-in for the CAS SDK's R8-renamed ad format enum b_2 (CAS is an ad SDK Maven Central does not serve):
// the one entry that is read (TaskRunnable kind 15).
package com.velvovik.sdk

enum class b_2 { REWARDED }
