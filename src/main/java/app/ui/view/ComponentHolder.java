/*
 * Groups a handler and a controller, which both receive this holder, together with two callback
 * fields that can be reassigned.
 */
package app.ui.view;

import O3.n;

public final class ComponentHolder {
    public final n handler = new n(this, 3);
    public final h.a_2 controller;
    public Ld.a_2 listener;
    public functions.Thunk measurePolicy;

    public ComponentHolder(ComponentSource source) {
        this.controller = new h.a_2(this, source);
    }
}
