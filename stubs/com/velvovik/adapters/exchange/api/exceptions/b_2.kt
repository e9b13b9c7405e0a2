// The exchange renderer's load error under its R8 name.
package com.velvovik.adapters.exchange.api.exceptions

typealias b_2 = AdapterException
