// Stand-in for the InMobi SDK's config model (com.inmobi.media.core.config.models.Config), an outside ad network
// SDK that Maven Central does not serve. Only the type is used.
package com.inmobi.media.core.config.models

open class Config(val type: String)
