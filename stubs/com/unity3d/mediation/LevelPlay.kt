// Stand-in for the LevelPlay SDK entry class (com.unity3d.mediation.LevelPlay), which Maven Central does not serve:
// only its ad-format enum is used.
package com.unity3d.mediation

class LevelPlay {
    enum class AdFormat { BANNER, INTERSTITIAL, REWARDED }
}
