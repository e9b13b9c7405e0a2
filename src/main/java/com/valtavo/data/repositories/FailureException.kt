/*
 * Runtime exception that carries a ConfigFetchError through throwing code.
 */
package com.valtavo.data.repositories

class FailureException(
    val failure: errors.ConfigFetchError,
) : RuntimeException()
