// Stand-in for the ironSource LevelPlay ISBannerSize (com.ironsource.mediationsdk), which Maven Central does not
// serve: a banner size in dp.
package com.ironsource.mediationsdk

class ISBannerSize(val width: Int, val height: Int)
