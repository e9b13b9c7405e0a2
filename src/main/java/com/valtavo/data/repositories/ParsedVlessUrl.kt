package com.valtavo.data.repositories

/** Parsed fields of a VLESS URL. */
data class ParsedVlessUrl(
  val uuid: String,
  val address: String,
  val port: Int,
  val params: Map<String, String>
)
