/*
 * The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height in one
 * shared instance.
 */
package app.ui.view;

import android.view.ViewGroup;

public abstract class LayoutDefaults {
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);
}
