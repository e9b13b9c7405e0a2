// Stand-in for the CAS SDK's R8-renamed start settings r_2 (CAS is an ad SDK Maven Central does not serve), which
// TaskRunnable kind 26 hands to l_2.A.
package com.velvovik.internal.services

class r_2
