/*
 * Two-argument composable callback that stores a modifier, an L_2 owner, an argument and four
 * actions, then forwards them with the Composer to one of three render functions. Mode 0 calls
 * ReflectionInvoker.layout, mode 1 calls AttributeUtils.render, and any other mode calls
 * ItemRenderer.render. The fields are loosely typed, so each branch casts argument and the third
 * and fourth actions to the types its target needs; a mismatch shows up as ClassCastException when
 * invoke runs. Every branch null-checks the incoming flags, passes updateChangedFlags(1) in their
 * place and returns Unit.INSTANCE.
 */
package app.core;

import helpers.ReflectionInvoker;

import androidx.lifecycle.L_2;

import runtime.Composables;
import runtime.Composer;

import attributes.AttributeUtils;
import lang.Unit;
import renderers.ItemRenderer;

public final class ScreenRenderer implements functions.BiThunk {
    public final ui.Modifier context;
    public final L_2 owner;
    public final Object argument;
    public final functions.Thunk onAction;
    public final functions.Thunk onSecondAction;
    public final lang.Function onThirdAction;
    public final lang.Function onFourthAction;
    // Selects which composable is rendered in invoke.
    public final int mode;


    /**
     * Used for modes 0 and 1, and the flags parameter is not stored. Mode 0 reads the last two
     * actions back as Thunk and mode 1 reads them as SuspendFunction, so the caller must pass
     * matching objects.
     */
    public ScreenRenderer(ui.Modifier context, L_2 owner, L_2 argument, functions.Thunk onAction, functions.Thunk onSecondAction, lang.Function onThirdAction, lang.Function onFourthAction, int flags, int mode) {
        this.mode =  mode;
        this.context = context;
        this.owner = owner;
        this.argument = argument;
        this.onAction = onAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
    }
    /**
     * Always builds a mode-2 renderer. The last two thunks are cast into the Function-typed fields
     * and read back as Thunk in the default branch, and argument holds a SuspendFunction.
     */
    public ScreenRenderer(ui.Modifier context, L_2 owner, functions.Thunk onAction, functions.SuspendFunction argument, functions.Thunk onSecondAction, functions.Thunk onSecondAction_1, functions.Thunk onThirdAction, int flags) {
this.mode = 2;
        this.context = context;
        this.owner = owner;
        this.onAction = onAction;
        this.argument = argument;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = (lang.Function) onSecondAction_1;
        this.onFourthAction = (lang.Function) onThirdAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(mode){
            case 0: {
                Composer c = (Composer)obj;
                ((Integer)obj2).getClass();
                int together = Composables.updateChangedFlags(1);
                L_2 owner = this.owner;
                L_2 argument = (L_2) this.argument;
                functions.Thunk onAction2 = (functions.Thunk) this.onThirdAction;
                functions.Thunk onAction1 = (functions.Thunk) this.onFourthAction;
                ReflectionInvoker.layout(this.context, owner, argument, this.onAction, this.onSecondAction, onAction2, onAction1, (Composer) c, together);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer)obj;
                ((Integer)obj2).getClass();
                int together = Composables.updateChangedFlags(1);
                L_2 owner = this.owner;
                L_2 argument = (L_2) this.argument;
                functions.SuspendFunction argument2 = (functions.SuspendFunction) this.onThirdAction;
                functions.SuspendFunction argument1 = (functions.SuspendFunction) this.onFourthAction;
                AttributeUtils.render(this.context, owner, argument, this.onAction, this.onSecondAction, argument2, argument1, (Composer) c, together);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 lands here and passes argument as a SuspendFunction in
            // fourth position instead of as an L_2 third.
            default: {
                Composer c = (Composer)obj;
                ((Integer)obj2).getClass();
                int together = Composables.updateChangedFlags(1);
                L_2 owner = this.owner;
                functions.Thunk onAction2 = (functions.Thunk) this.onThirdAction;
                functions.Thunk onAction1 = (functions.Thunk) this.onFourthAction;
                ItemRenderer.render(this.context, owner, this.onAction, (functions.SuspendFunction) this.argument, this.onSecondAction, onAction2, onAction1, (Composer) c, together);
                return Unit.INSTANCE;
            }
        }
    }
}
