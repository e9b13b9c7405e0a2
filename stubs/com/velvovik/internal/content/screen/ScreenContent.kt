// Stand-in for the CAS SDK's full-screen content (the mediation core is an ad service): the view it shows.
package com.velvovik.internal.content.screen

import android.view.View

class ScreenContent(@JvmField val contentView: View?)
