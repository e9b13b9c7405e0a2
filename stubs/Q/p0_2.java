// Stand-in for Compose foundation's TextFieldKeyInput under its R8 name, called members only: a the text field's
// state (d() its layout result) and a(commands) applies edit commands, c the current value, d whether the field
// is editable, f the prepared-selection state, g the offset mapping, h the undo manager, i the dead-key combiner,
// j the key mapping, k the value-change callback.
package Q;

import android.view.KeyEvent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class p0_2 {
    public FieldState a;
    public l1.w_2 c;
    public boolean d;
    public final SelectionState f = new SelectionState();
    public Object g;
    public UndoManager h;
    public final DeadKeyCombiner i = new DeadKeyCombiner();
    public KeyMapping j;
    public Function1<l1.w_2, Unit> k;

    /** Applies the edit commands to the field. */
    public abstract void a(List<?> commands);

    /** The text field's state: d() is its layout result. */
    public interface FieldState {
        Object d();
    }

    /** The prepared-selection state: a the remembered horizontal position, cleared after a commit. */
    public static final class SelectionState {
        public Float a;
    }

    /** The undo manager: e forces a snapshot on the next change. */
    public static final class UndoManager {
        public boolean e;
    }

    /** The dead-key combiner: a the pending accent. */
    public static final class DeadKeyCombiner {
        public Integer a;
    }

    /** Maps a key event to its key command, or null. */
    public interface KeyMapping {
        KeyCommand a(KeyEvent event);
    }

    /** A key command: b whether it edits the text. */
    public static final class KeyCommand {
        public final boolean b;

        public KeyCommand(boolean editsText) {
            this.b = editsText;
        }
    }
}
