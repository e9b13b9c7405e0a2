// Stand-in for the CAS SDK's R8-renamed error with a cause e_2: the message and the throwable it came from.
package com.velvovik.internal.content

class e_2(message: String, @JvmField val cause: Throwable) : errors.AdError("$message: $cause")
