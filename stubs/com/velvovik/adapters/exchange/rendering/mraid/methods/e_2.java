// Stand-in for the exchange SDK's R8-renamed MRAID resize task e_2 (CallbackWrapper kind 19): the resizer and the
// size, offset and off-screen flag that the page asked for. How the SDK lays out the resized view cannot be seen
// from the caller, so running it only keeps the request on the resizer.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import mraid.MraidResizer;

public final class e_2 implements Runnable {
    public final MraidResizer resizer;
    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public final boolean allowOffscreen;

    public e_2(MraidResizer resizer, int width, int height, int x, int y, boolean allowOffscreen) {
        this.resizer = resizer;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.allowOffscreen = allowOffscreen;
    }

    @Override
    public void run() {
    }
}
