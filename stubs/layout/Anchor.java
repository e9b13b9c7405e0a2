package layout;

/** Stand-in for the Compose foundation context-menu state passed to a menu body under its renamed name; passed through only. */
public final class Anchor {
}
