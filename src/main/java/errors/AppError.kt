package errors

import app.failure.AppFailure

/** Any failure a repository reports, under the name the screens cast it to. */
typealias AppError = AppFailure
