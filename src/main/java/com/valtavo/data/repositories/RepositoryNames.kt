package com.valtavo.data.repositories

import app.failure.AppFailure

/** The personal-server zone the zone repository merges in is read from TorreRiaRepository. */
typealias TorreRiaSource = TorreRiaRepository

/** The zone repository's server store is the per-zone server repository. */
typealias ServerMapper = ListRepository

/** Thrown inside a zone transaction to roll it back; the repository returns its error. */
class ZoneTransactionException(val error: AppFailure) : RuntimeException()

/** A parsed VLESS share link, under the name the personal-server import uses. */
typealias VlessUrl = ParsedVlessUrl
