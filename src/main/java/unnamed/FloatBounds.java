/*
 * Holds a rectangle's four float edges and an enabled flag in package-private fields that
 * same-package code sets directly; all start at 0 and false.
 */
package unnamed;

public class FloatBounds implements FloatBoundsSource {
    boolean enabled;
    float left;
    float top;
    float right;
    float bottom;

    @Override
    public float getLeft() {
        return this.left;
    }

    @Override
    public float getTop() {
        return this.top;
    }

    @Override
    public float getRight() {
        return this.right;
    }

    @Override
    public float getBottom() {
        return this.bottom;
    }
}
