/*
 * Packs eight unrelated callbacks into one SuspendFunction, chosen by caseIndex, and each callback
 * casts the untyped action and target to the types it needs. Cases 0 to 2 fetch a list element by
 * index and pass it to an ItemCallback. Case 3 reacts to a cause by stopping a worker and
 * cancelling a future. Cases 4 and 5 handle key events and return whether they consumed them. Case
 * 6 detaches a listener under a lock, and the default case allocates a snapshot id and builds a
 * WritableSnapshot.
 */
package app.server;

import app.dispatch.ItemCallback;

import worker.ListenerRegistry;
import worker.StoppableWorker;

import functions.SuspendFunction;

import textinput.HandleMode;
import textinput.KeyMatcher;
import textinput.TextFieldController;

import platform.SoftwareKeyboard;
import platform.SoftwareKeyboardImpl;

import android.view.InputDevice;
import android.view.KeyEvent;

import concurrent.ResultFuture;
import focus.FocusNavigation;
import focus.FocusNavigationImpl;
import input.KeyEventTypes;
import input.KeyEventWrapper;
import selection.SelectionController;
import shared.StoppedException;
import snapshot.InvalidIdSet;
import snapshot.SnapshotIds;
import snapshot.WritableSnapshot;

import lang.Unit;

public final class ServerListHandlers implements SuspendFunction {

    public final int caseIndex;

    public final Object target;

    public final Object action;

    /**
     * Arguments arrive in the order caseIndex, action, target, which differs from the field order.
     * Swapping the last two makes every branch cast the wrong object.
     */
    public ServerListHandlers(int caseIndex, Object action, Object target) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.target = target;
    }

    @Override
    public Object invoke(Object index) {
        switch (caseIndex) {
            case 0: {

                int idx = ((Number) index).intValue();

                // target must be the list and action the callback. An index outside the list
                // throws IndexOutOfBoundsException before the callback runs.
                Object server = ((java.util.ArrayList) target).get(idx);

                return ((ItemCallback) action).invoke(server);
            }
            case 1: {

                int idx = ((Number) index).intValue();

                Object server = ((java.util.ArrayList) target).get(idx);

                return ((ItemCallback) action).invoke(server);
            }
            case 2: {

                int idx = ((Number) index).intValue();

                Object state = ((java.util.ArrayList) target).get(idx);

                return ((ItemCallback) action).invoke(state);
            }
            case 3: {

                Throwable throwable = (Throwable) index;

                // A null cause or one that is not a StoppedException skips the stop, but the
                // future is cancelled in every case.
                if (throwable instanceof StoppedException) {

                    StoppedException error = (StoppedException) throwable;

                    int code = error.reason;

                    ((StoppableWorker) action).stop(code);
                }

                Object f = target;

                ((ResultFuture) f).cancel(false);

                return Unit.INSTANCE;
            }
            case 4: {

                KeyEvent event = ((KeyEventWrapper) index).nativeEvent;

                TextFieldController z = (TextFieldController) action;

                boolean consumed = false;

                // The event is consumed, by clearing the selection, only when the key code is 4,
                // the event type is 1 and the handle state is Selection. Every other key event
                // returns false.
                if (
                        z.getHandleState() == HandleMode.Selection

                                && event.getKeyCode() == 4

                ) {

                    int type = KeyEventTypes.getType(event);

                    if (type == 1) {

                        ((SelectionController) target).setSelection(null);

                        consumed = true;
                    }
                }

                return consumed;
            }
            case 5: {

                KeyEvent event = ((KeyEventWrapper) index).nativeEvent;

                InputDevice device = event.getDevice();

                boolean consumed = false;

                // A rejected event returns false so that other handlers still see it. The null
                // device check comes first, so the later calls never dereference a null device.
                if (
                        device == null || !device.supportsSource(513) || (device.isVirtual() && event.getSource() != 33554433) || KeyEventTypes.getType(event) != 2 || event.getSource() == 257
                ) {
                    consumed = false;
                } else {

                    // D-pad keys move focus; the center key shows the keyboard.
                    FocusNavigation nav = (FocusNavigation) action;

                    if (KeyMatcher.matches(19, event)) {
                        // Each arrow branch returns moveFocus's own result as the consumed flag
                        // and always passes true.
                        consumed = ((FocusNavigationImpl) nav).moveFocus(5, true);
                    } else if (KeyMatcher.matches(20, event)) {
                        consumed = ((FocusNavigationImpl) nav).moveFocus(6, true);
                    } else if (KeyMatcher.matches(21, event)) {
                        consumed = ((FocusNavigationImpl) nav).moveFocus(3, true);
                    } else if (KeyMatcher.matches(22, event)) {
                        consumed = ((FocusNavigationImpl) nav).moveFocus(4, true);
                    } else if (KeyMatcher.matches(23, event)) {

                        TextFieldController z = (TextFieldController) target;

                        SoftwareKeyboard c = z.keyboardController;

                        // A field without a keyboard controller shows nothing, yet the center key
                        // still counts as consumed.
                        if (c != null) {

                            SoftwareKeyboardImpl node = (SoftwareKeyboardImpl) c;

                            node.show();
                        }

                        consumed = true;
                    }
                }

                return consumed;
            }
            case 6: {

                Throwable cause = (Throwable) index;

                ListenerRegistry f = (ListenerRegistry) action;

                // Removing under the registry's lock keeps the removal atomic with other code that
                // synchronizes on the same lock. ArrayList.remove(Object) drops only the first
                // equal entry and does nothing if target is absent. The cause argument is not
                // used.
                synchronized (f.lock) {

                    ((java.util.ArrayList) f.listeners).remove(target);
                }

                return Unit.INSTANCE;
            }
            default: {

                InvalidIdSet settings = (InvalidIdSet) index;

                long id = 0L;

                // The post-increment under the shared lock gives each caller a distinct id. With
                // nextId at 7, this call gets 7 and leaves nextId at 8.
                synchronized (SnapshotIds.lock) {

                    id = SnapshotIds.nextId++;

                }

                SuspendFunction onCompleted = (SuspendFunction) action;

                SuspendFunction onError = (SuspendFunction) target;

                WritableSnapshot task = new WritableSnapshot(id, settings, onCompleted, onError);

                return task;
            }
        }
    }
}
