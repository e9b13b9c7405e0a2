/*
 * Builds the contents of a navigation drawer sheet inside a caller's Column: a centred logo and
 * title header, an optional account card, then a list of menu entries. Three LiveData sources are
 * observed as Compose state, so a new value recomposes the sheet and can add or remove the card
 * and two of the entries. Every click handler launches on the supplied scope, suspends until the
 * drawer has closed, and only then calls its callback, so no action runs while the drawer is still
 * animating shut.
 */
package app.vpn.presentation

import android.support.v4.media.session.b_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LiveData
import app.account.AccountCard
import app.components.MenuDivider
import app.menu.MenuItem
import app.theme.colors
import app.theme.header
import app.theme.headerPadding
import app.theme.itemSpacing
import app.theme.logoHeight
import app.theme.logoSpacing
import app.theme.logoWidth
import app.theme.primaryText
import app.theme.dimens
import app.theme.typography
import user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * As a ColumnScope extension it must be called inside a Column, where the header and each entry
 * stack vertically; if scope is cancelled while the drawer is closing, the pending callback never
 * runs.
 */
@Composable
fun ColumnScope.DrawerSheetContent(
    locationState: LiveData<User?>,
    advancedState: LiveData<Boolean>,
    notificationState: LiveData<Boolean>,
    scope: CoroutineScope,
    drawerController: DrawerState,
    onSettingsClick: () -> Unit,
    onHelpClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onAboutClick: () -> Unit,
    onRateClick: () -> Unit,
    onShareClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onAccountClick: () -> Unit
) {
    // Header spans the full width with vertical padding from the theme dimensions, and its
    // children are centred both ways.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimens().headerPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo is decorative, with no content description, and Fit keeps its aspect ratio within
        // the theme's fixed height and width.
        Image(
            painter = painterResource(2131231491),
            contentDescription = null,
            modifier = Modifier.height(dimens().logoHeight).width(dimens().logoWidth),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(dimens().logoSpacing))
        Text(
            text = stringResource(2132017188),
            color = colors().primaryText,
            textAlign = TextAlign.Center,
            style = typography().header
        )
    }

    // Observed without an initial value, so it is null both before the LiveData first emits and
    // while it holds no user; both cases count as no user.
    val premiumlive = locationState.observeAsState()
    val noUser = premiumlive.value == null
    // The safe call makes isPremium false when there is no user, so a missing user gets the
    // non-premium text.
    val isPremium = premiumlive.value?.isPremium == true
    // Both flags read false until their LiveData emits, so the card and the two gated entries
    // start hidden.
    val advanced by advancedState.observeAsState(false)
    val showStatusIcons by notificationState.observeAsState(false)

    // The card shows only while advanced is true; its two texts are picked separately, e.g. a
    // signed-in premium user gets 2132017683 and 2132017682, while no user gets 2132017676 and
    // 2132017675.
    if (advanced) {
        AccountCard(
            Modifier.padding(dimens().itemSpacing),
            if (noUser) 2132017676 else 2132017683,
            if (isPremium) 2132017682 else 2132017675,
            {
                // noUser is captured at composition time, so the click acts on the user state that
                // was on screen: with no user it calls onSettingsClick, otherwise onHelpClick,
                // each after the close finishes.
                scope.launch {
                    drawerController.close()
                    if (noUser) onSettingsClick() else onHelpClick()
                }
            }
        )
    }

    // Every menu entry closes the drawer before running its action
    b_2.b(
        null,
        MenuItem(2131231457, stringResource(2132017685)),
        { scope.launch { DelayedActionOne(drawerController, onFeedbackClick) } }
    )

    // Gated by the notification flag, so toggling it inserts or removes this entry on the next
    // recomposition.
    if (showStatusIcons) {
        b_2.b(
            null,
            MenuItem(2131231455, stringResource(2132017681)),
            { scope.launch { DelayedActionTwo(drawerController, onAboutClick) } }
        )
    }

    b_2.b(
        null,
        MenuItem(2131231453, stringResource(2132017674)),
        { scope.launch { DelayedActionThree(drawerController, onRateClick) } }
    )
    b_2.b(
        null,
        MenuItem(2131231456, stringResource(2132017684)),
        { scope.launch { DelayedActionFour(drawerController, onShareClick) } }
    )

    // Inset from the start edge by the item spacing, it separates the first group of entries from
    // the last ones.
    MenuDivider(Modifier.padding(start = dimens().itemSpacing))

    b_2.b(
        null,
        MenuItem(2131231454, stringResource(2132017677)),
        { scope.launch { DelayedActionFive(drawerController, onLogoutClick) } }
    )

    // Gated by the same flag as the earlier optional entry, so the two appear and disappear
    // together.
    if (showStatusIcons) {
        b_2.b(
            null,
            MenuItem(2131231452, stringResource(2132017687)),
            { scope.launch { DelayedActionSix(drawerController, onDeleteClick) } }
        )
    }

    // Always shown last; it reuses the icon resource of the gated entry above but with a different
    // label.
    b_2.b(
        null,
        MenuItem(2131231452, stringResource(2132017672)),
        { scope.launch { DelayedActionSeven(drawerController, onAccountClick) } }
    )
}
