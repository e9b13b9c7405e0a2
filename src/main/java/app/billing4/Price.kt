package app.billing4

/** One price of an offer, in micros of its currency; zero for a free phase. */
data class Price(@JvmField val amount: Long)
