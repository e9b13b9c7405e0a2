package com.velvovik.internal.content

import errors.AdError

/** An internal error raised by a throwable during a load or an init. */
class ContentLoadException(message: String, val cause: Throwable) : AdError(INTERNAL, "$message: $cause")
