/*
 * Mutable pair of float width and height; toString prints them joined by an x, such as 2.0x3.0.
 */
package app.animation;

public final class Dimensions {

    public float width;
    public float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

}
