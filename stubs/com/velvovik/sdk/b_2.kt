// Stand-in for the CAS SDK's R8-renamed ad format enum b_2 (CAS is an ad SDK Maven Central does not serve):
// the entries that are read (TaskRunnable kind 15, SwitchTask kind 24), with its format code b (DispatchTask.addFormat:
// 2 is "R"; the codes are AdType's typeId).
package com.velvovik.sdk

enum class b_2(@JvmField val b: Int) { REWARDED(2), NATIVE(3) }
