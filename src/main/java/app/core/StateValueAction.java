/*
 * No-argument callback over one MutableState whose integer tag picks the action. Tags 0 to 2 write
 * TRUE or FALSE into the state and return Unit.INSTANCE. Every other tag reads the state and
 * returns a value derived from it, casting the stored value to the type that tag expects, so the
 * state's content must match the tag.
 */
package app.core;

import layout.LayoutResult;

import runtime.MutableState;
import runtime.State;

import java.util.List;

import errors.Errors;
import exceptions.IllegalResultException;
import lang.Unit;
import lazy.ProviderHolder;

public final class StateValueAction implements functions.Thunk {
    public final int tag;
    public final MutableState state;

    public StateValueAction(MutableState property, int type) {
        this.tag = type;
        this.state = property;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
              this.state.setValue(Boolean.TRUE);
                break;
            case 1:
              this.state.setValue(Boolean.FALSE);
                break;
            case 2:
              this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                // Tag 3 wraps the stored SuspendFunction in a new ProviderHolder on each call.
                return new ProviderHolder((functions.SuspendFunction) this.state.getValue());
            case 4:
                // Tag 4 treats the value as a Thunk and returns whatever calling it produces.
                return ((functions.Thunk) this.state.getValue()).invoke();
            case 5:
                State current = this.state;
                // Tag 5 returns null when the state reference itself is null instead of failing.
                return current != null ? (List) current.getValue() : null;
            case 6:
                Boolean ret = (Boolean) this.state.getValue();
                // A null stored value throws NullPointerException at unboxing; otherwise the
                // Boolean is returned boxed again.
                return ret.booleanValue();
            case 7:
                LayoutResult nonNull = (LayoutResult) this.state.getValue();
                // Tags 7 and 8 and any other tag, negatives included, share this check: a null
                // layout result is reported, then IllegalResultException is thrown.
                if(nonNull == null){
                 Errors.report("Required value was null.");
                 throw new IllegalResultException();
                }
                return nonNull;
            case 8:
                LayoutResult nonNull_1 = (LayoutResult) this.state.getValue();
                if(nonNull_1 == null){
                 Errors.report("Required value was null.");
                 throw new IllegalResultException();
                }
                return nonNull_1;
            default:
                LayoutResult nonNull_2 = (LayoutResult) this.state.getValue();
                if(nonNull_2 == null){
                 Errors.report("Required value was null.");
                 throw new IllegalResultException();
                }
                return nonNull_2;

        }
        return Unit.INSTANCE;
    }
}
