/*
 * Renders the premium-offer screen for a fragment as a composable lambda that is called with a
 * UiComposer and change flags. Kind 0 reads the view model's uiState, remembers three click
 * callbacks bound to the view model, and calls PremiumProposeScreen.show. Any other kind wraps a
 * kind-0 instance for the same fragment in AppTheme.
 */
package app.premium;

import androidx.lifecycle.L_2;

import com.valtavo.presentation.features.home.premiumPropose.PremiumProposeFragment;

import callables.ComposableSupplier;

import composition.ComposerDefaults;
import composition.EmptyComposerKey;
import composition.UiComposer;

import composables.ComposableFactory;

import app.torreria.ClickAction;
import results.VoidResult;
import screens.PremiumProposeScreen;
import app.theme.AppTheme;

public final class PremiumProposeLambda implements callbacks.BiThunk {
    // 0 renders the premium screen itself, any other value wraps it in the app theme
    public final int kind;

    public PremiumProposeLambda(PremiumProposeFragment premiumProposeFragment, int i) {
        this.kind = i;
        this.fragment = premiumProposeFragment;
    }
    public final PremiumProposeFragment fragment;

    /**
     * obj must be a UiComposer and obj2 a Number; other types throw ClassCastException. Each
     * branch returns VoidResult.INSTANCE, whether or not it skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object onPremium;
        Object onWatchAdSupplier;
        Object obj3;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 1
                // give 1 and always run the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The view model is cast to ServerZoneViewModel on every access, so a
                    // different type throws ClassCastException; uiState is passed to the screen
                    // without being read here.
                    L_2 state = ((ServerZoneViewModel) this.fragment.getViewModel()).uiState;
                    ServerZoneViewModel premiumProposeViewModel = (ServerZoneViewModel) this.fragment.getViewModel();
                    // Each callback gets its own replaceable group with a distinct fixed key, and
                    // each start is paired with endGroup, so the remembered slots line up across
                    // recompositions.
                    composer.startReplaceableGroup(1250871164);
                    boolean changed = composer.changed(premiumProposeViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    EmptyComposerKey companion = ComposerDefaults.EMPTY;
                    // A new ClickAction bound to onBackClicked is made only on first composition,
                    // when the slot still holds the empty marker, or when the view model has
                    // changed. Otherwise the stored one is reused, so the callback stays the same
                    // object.
                    if (changed || rememberedValue == companion) {
                        rememberedValue = new ClickAction(0, premiumProposeViewModel, ServerZoneViewModel.class, "onBackClicked", "onBackClicked()V", 0, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    callbacks.Thunk onBackSupplier = (callbacks.Thunk) ((ComposableSupplier) rememberedValue);
                    composer.endGroup(false);
                    ServerZoneViewModel premiumProposeViewModel2 = (ServerZoneViewModel) this.fragment.getViewModel();
                    composer.startReplaceableGroup(1250873247);
                    boolean changed2 = composer.changed(premiumProposeViewModel2);
                    Object rememberedValue2 = composer.rememberedValue();
                    // The same rule applies here for onPremiumClicked, and below for
                    // onWatchAdClicked.
                    if (changed2 || rememberedValue2 == companion) {
                        onPremium = new ClickAction(0, premiumProposeViewModel2, ServerZoneViewModel.class, "onPremiumClicked", "onPremiumClicked()V", 0, 5);
                        composer.updateRememberedValue(onPremium);
                    } else {
                        onPremium = rememberedValue2;
                    }
                    callbacks.Thunk onPremiumSupplier = (callbacks.Thunk) ((ComposableSupplier) onPremium);
                    composer.endGroup(false);
                    ServerZoneViewModel premiumProposeViewModel3 = (ServerZoneViewModel) this.fragment.getViewModel();
                    composer.startReplaceableGroup(1250875423);
                    boolean changed3 = composer.changed(premiumProposeViewModel3);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == companion) {
                        onWatchAdSupplier = new ClickAction(0, premiumProposeViewModel3, ServerZoneViewModel.class, "onWatchAdClicked", "onWatchAdClicked()V", 0, 6);
                        composer.updateRememberedValue(onWatchAdSupplier);
                    } else {
                        onWatchAdSupplier = rememberedValue3;
                    }
                    callbacks.Thunk onWatchAdSupplier2 = (callbacks.Thunk) ((ComposableSupplier) onWatchAdSupplier);
                    composer.endGroup(false);
                    PremiumProposeScreen.show(null, state, onBackSupplier, onPremiumSupplier, onWatchAdSupplier2, composer, 0);
                }
                obj3 = VoidResult.INSTANCE;
                break;
            default:
                UiComposer composer2 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The theme content is a kind-0 PremiumProposeLambda for the same fragment, so
                    // on this path the screen always renders inside AppTheme.
                    AppTheme.ProvideAppTheme(false, null, null, null, null, ComposableFactory.create(-600184220, new PremiumProposeLambda(this.fragment, 0), composer2), composer2, 196608);
                }
                obj3 = VoidResult.INSTANCE;
                break;
        }
        return obj3;
    }
}
