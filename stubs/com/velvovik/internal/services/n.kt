// Stand-in for the CAS SDK's event service under its R8 name, as DispatchTask (kind 12) hands it an event's JSON: w
// sends it. The sending is the SDK's own work, which the call does not show, so it is abstract here.
package com.velvovik.internal.services

abstract class n {
    abstract fun w(json: String, flag: Boolean)
}
