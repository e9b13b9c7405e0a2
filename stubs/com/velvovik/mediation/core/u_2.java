package com.velvovik.mediation.core;

/** Stand-in for the mediation core's R8-renamed ready-to-show agent (u_2): showScreen marks it shown. */
public class u_2 extends a_2 {
    public com.velvovik.internal.content.screen.c_2 listener;
    public boolean shown;

    public void setListener(com.velvovik.internal.content.screen.c_2 listener) {
        this.listener = listener;
    }

    public void showScreen(com.velvovik.internal.content.screen.c_2 owner) {
        shown = true;
    }
}
