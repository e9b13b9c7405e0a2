package render;

import functions.Thunk;
import layout.Anchor;
import menu.TunnelService;
import runtime.Composer;

/** Stand-in for a Compose foundation context-menu body under its renamed name; the menu's popup is not drawn here. */
public final class Renderer {
    private Renderer() {
    }

    public static void compose(TunnelService session, Anchor state, Thunk nextState, Composer composer, int changed) {
    }
}
