/*
 * Composable two-argument callback that draws the subscription screen for one fragment, with the
 * branch chosen by kind. Kind 0 reads the fragment's view model and builds the back, item,
 * fragment, privacy and terms callbacks. It remembers each in its own replace group and passes
 * them, with the state LiveData, to SubscriptionScreen.KeepScreenOn. Any other kind wraps a kind-0
 * instance over the same fragment in AppTheme.ProvideAppTheme. Both branches expect a Composer
 * first and a Number of flags second, and both return Unit.
 */
package app.factory;

import actions.FragmentLambda;

import androidx.lifecycle.L_2;

import app.ui3.BaseFragment;

import com.valtavo.presentation.features.home.subscription.SubscriptionFragment;

import composition.ComposableLambdas;

import app.core.ClickCallbackRef;

import functions.BiThunk;
import functions.SuspendFunction;
import functions.Thunk;

import lang.Unit;

import layout.ModifierDefaults;

import kotlin.jvm.internal.FunctionReference;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.Sentinel;

import screens.SubscriptionScreen;

import app.server.DispatchFunctionRef;

import app.theme.AppTheme;

import ui.Modifier;

/**
 * Arguments are cast to Composer and Number on each call, so passing them in another order or type
 * fails with ClassCastException.
 */
public final class SubscriptionContentLambda implements BiThunk {
    // 0 draws the subscription screen, any other kind wraps it in the app theme.
    public final int kind;
    /**
     * Kind 0 calls getViewModel() again for each callback instead of caching it, so every callback
     * is bound to whatever view model the fragment returns during that composition.
     */
    public final SubscriptionFragment fragment;

    public SubscriptionContentLambda(SubscriptionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skips only when the low two bits of the flags equal 2 and the composer
                    // reports skipping. Flags 2 or 6 give 2 and may skip, while flags 3 give 3 and
                    // always draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = ModifierDefaults.defaultModifier();
                        BaseFragment subscriptionFragment = this.fragment;
                        // The LiveData object itself is handed to the screen, not a value read
                        // from it here.
                        L_2 stateLiveData = ((SubscriptionViewModel) subscriptionFragment.getViewModel()).stateLiveData;
                        SubscriptionViewModel backViewModel = (SubscriptionViewModel) subscriptionFragment.getViewModel();
                        // Each startReplaceGroup is closed by composer.end(false) before the next
                        // one opens. Distinct keys in a fixed order let the composer match stored
                        // slots across compositions, so reordering or dropping a pair misaligns
                        // them.
                        composer.startReplaceGroup(-1013349764);
                        boolean changed = composer.changed(backViewModel);
                        Object remembered = composer.rememberedValue();
                        Sentinel empty = ComposerDefaults.EMPTY;
                        // A new callback is built only when the view model instance changed or the
                        // slot still holds the EMPTY sentinel, as on first composition. Otherwise
                        // the stored reference is reused, so its identity stays the same across
                        // compositions.
                        if (changed || remembered == empty) {
                            ClickCallbackRef clickCallbackRef = new ClickCallbackRef(0, backViewModel, SubscriptionViewModel.class, "onBackPressed", "onBackPressed()V", 0, 16);
                            composer.updateRememberedValue(clickCallbackRef);
                            remembered = clickCallbackRef;
                        }
                        FunctionReference backReference = (FunctionReference) remembered;
                        composer.end(false);
                        // The stored value is cast first to FunctionReference and then to the type
                        // the screen expects; a slot holding anything else fails here.
                        Thunk onBackPressed = (Thunk) backReference;
                        SubscriptionViewModel itemViewModel = (SubscriptionViewModel) subscriptionFragment.getViewModel();
                        composer.startReplaceGroup(-1013347747);
                        boolean changed2 = composer.changed(itemViewModel);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            // Keyed on the view model like the back callback. This reference takes
                            // one argument, matching the String parameter in its recorded
                            // signature.
                            DispatchFunctionRef dispatchFunctionRef = new DispatchFunctionRef(1, itemViewModel, SubscriptionViewModel.class, "onItemSelected",
                                    "onItemSelected(Ljava/lang/String;)V", 0, 3);
                            composer.updateRememberedValue(dispatchFunctionRef);
                            remembered2 = dispatchFunctionRef;
                        }
                        FunctionReference itemReference = (FunctionReference) remembered2;
                        composer.end(false);
                        SuspendFunction onItemSelected = (SuspendFunction) itemReference;
                        composer.startReplaceGroup(-1013345559);
                        // This group is keyed on the fragment rather than the view model, because
                        // the FragmentLambda built below wraps the fragment itself with kind 4.
                        boolean changed3 = composer.changed(subscriptionFragment);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new FragmentLambda(subscriptionFragment, 4);
                            composer.updateRememberedValue(remembered3);
                        }
                        Thunk thunk = (Thunk) remembered3;
                        composer.end(false);
                        SubscriptionViewModel privacyViewModel = (SubscriptionViewModel) subscriptionFragment.getViewModel();
                        composer.startReplaceGroup(-1013342081);
                        boolean changed4 = composer.changed(privacyViewModel);
                        Object remembered4 = composer.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new ClickCallbackRef(0, privacyViewModel, SubscriptionViewModel.class, "onPrivacyClicked", "onPrivacyClicked()V", 0, 17);
                            composer.updateRememberedValue(remembered4);
                        }
                        FunctionReference privacyReference = (FunctionReference) remembered4;
                        composer.end(false);
                        Thunk onPrivacyClicked = (Thunk) privacyReference;
                        SubscriptionViewModel termsViewModel = (SubscriptionViewModel) subscriptionFragment.getViewModel();
                        composer.startReplaceGroup(-1013339971);
                        boolean changed5 = composer.changed(termsViewModel);
                        Object remembered5 = composer.rememberedValue();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new ClickCallbackRef(0, termsViewModel, SubscriptionViewModel.class, "onTermsClicked", "onTermsClicked()V", 0, 18);
                            composer.updateRememberedValue(remembered5);
                        }
                        FunctionReference termsReference = (FunctionReference) remembered5;
                        composer.end(false);
                        // Arguments follow the screen's parameter order: modifier, state, back,
                        // item selection, fragment callback, privacy, terms, then the composer and
                        // 0.
                        SubscriptionScreen.KeepScreenOn(modifier, stateLiveData, onBackPressed, onItemSelected, thunk, onPrivacyClicked, (Thunk) termsReference, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Same skip test as kind 0.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The theme's content is a new kind-0 instance over the same fragment,
                        // passed through rememberLambda under its own key. One object of this
                        // class therefore provides the theme, and a second draws the screen inside
                        // it.
                        AppTheme.ProvideAppTheme(false, null, null, null, null, ComposableLambdas.rememberLambda(1232717058, new SubscriptionContentLambda(this.fragment, 0), composer), composer, 196608);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
