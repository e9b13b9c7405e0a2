package app.personal

import app.torreria.CollectorAdapter

/** Open the site's personal-VPN page at [url]. */
data class OpenPersonalVpnPage(val url: String) : CollectorAdapter
