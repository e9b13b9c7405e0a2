package anim;

/** Stand-in for Lottie's LottieComposition under its renamed name: the first and last frame of the animation. */
public class Composition {
    public float startFrame;
    public float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
