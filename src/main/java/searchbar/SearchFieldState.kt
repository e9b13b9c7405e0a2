package searchbar

/** What the server-list search field shows: its hint and the query typed so far. */
data class SearchFieldState(val hint: String, val query: String)
