package com.inmobi.media

import com.inmobi.media.core.config.models.Config

/**
 * Data model for a validated config response.
 *
 * @property configResponseCode Config response code.
 * @property config Validated [Config] object.
 *
 */

internal data class ValidatedConfigResponseModel(val configResponseCode: Int, val config: Config)
