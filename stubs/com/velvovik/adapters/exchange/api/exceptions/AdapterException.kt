// Stand-in for the exchange renderer's load error (part of the ad SDK, not in the tree).
package com.velvovik.adapters.exchange.api.exceptions

class AdapterException(message: String) : Exception(message)
