package menu;

import functions.SuspendFunction;

/** Stand-in for a Compose foundation text context-menu item under its renamed name: key, label, icon and click action. */
public final class RegisterConnectionContinuation {
    public final IndexedCallback key;
    public final String label;
    public final int leadingIcon;
    public final SuspendFunction onClick;

    public RegisterConnectionContinuation(IndexedCallback key, String label, int leadingIcon, SuspendFunction onClick) {
        this.key = key;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }
}
