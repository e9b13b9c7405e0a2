// Stand-in for the mediation SDK's R8-renamed ad agent (not in the tree): the tag its log lines carry.
package com.velvovik.mediation

open class b_2(@JvmField val logTag: String)
