// Stand-in for an R8-renamed name of Tink's FIPS switch (com.google.crypto.tink.config.TinkFips).
package app.fips

import com.google.crypto.tink.config.TinkFips

object FipsMode {
    @JvmStatic
    fun isEnabled(): Boolean = TinkFips.useOnlyFips()
}
