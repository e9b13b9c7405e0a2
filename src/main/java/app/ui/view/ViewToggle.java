/*
 * Wraps a ComponentHolder so that callers can switch it off. The owner argument is accepted but
 * not stored.
 */
package app.ui.view;

public final class ViewToggle {
    public final ComponentHolder view;

    public ViewToggle(x2.c_2 owner, ComponentHolder componentHolder) {
        this.view = componentHolder;
    }

    public final void disable() {
        ComponentHolder holder = this.view;
        // The handler is disabled first, and then false is passed to the controller's f.
        holder.handler.setEnabled(false);
        holder.controller.f(false);
    }
}
