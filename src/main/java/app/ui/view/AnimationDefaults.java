/*
 * Holds one shared B_2 named motion, created once when the class loads.
 */
package app.ui.view;

import app.ui.r_2;

import h0.B_2;

public abstract class AnimationDefaults {
    public static final B_2 motion = new B_2(new r_2(7));
}
