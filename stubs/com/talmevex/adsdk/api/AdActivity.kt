// Stand-in for the Talmevex ad SDK full-screen activity (com.talmevex.adsdk.api.AdActivity).
package com.talmevex.adsdk.api

class AdActivity : android.app.Activity()
