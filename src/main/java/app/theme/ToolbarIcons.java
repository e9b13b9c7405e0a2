/*
 * Two icon sets, one wrapping a single icon resource in LIGHT mode and the other a different
 * resource in DARK mode.
 */
package app.theme;

import collections.Lists;
import icons.IconEntry;
import icons.IconMode;
import icons.IconSet;
import resources.IconResources;

public abstract class ToolbarIcons {

    public static final IconSet LIGHT_ICONS = new IconSet(Lists.toList(new IconEntry[] {IconResources.icon(2131296267, IconMode.LIGHT)}));

    public static final IconSet DARK_ICONS = new IconSet(Lists.toList(new IconEntry[] {IconResources.icon(2131296268, IconMode.DARK)}));

}
