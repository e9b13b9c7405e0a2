/*
 * Composes the splash body inside the app theme and a full-size constraint layout. The body comes
 * from ScreenLambda, which is built with a remembered state and a scope wrapper and then invoked
 * with the current composer.
 */
package com.valtavo.presentation.features.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.support.ScreenLambda
import app.theme.ProvideAppTheme
import h0.s_2
import x1.j_2

/**
 * The splash screen while the launch setup runs: ScreenLambda's splash body (the app logo with a progress
 * indicator below it) in a constraint layout in the app theme.
 */
@Composable
fun SplashScreenContent() {
    ProvideAppTheme {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // With neverEqualPolicy, every write to this state counts as a change, even writing
            // Unit again. remember keeps the same state object across recompositions.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            ScreenLambda(0, 0, contentTracker, j_2(this), null)(s_2(currentComposer), 0)
        }
    }
}
