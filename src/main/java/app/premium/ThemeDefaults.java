/*
 * Creates, once at class load, a shared ComposableContent that wraps
 * IconPlaceholderContent.INSTANCE under a fixed key.
 */
package app.premium;

import composables.ComposableContent;

public abstract class ThemeDefaults {
    public static final ComposableContent defaultLocal;

    static {
        IconPlaceholderContent iconPlaceholderContent = IconPlaceholderContent.INSTANCE;
        defaultLocal = new ComposableContent(-1245706842, iconPlaceholderContent, false);
    }
}
