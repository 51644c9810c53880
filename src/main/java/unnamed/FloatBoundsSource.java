package unnamed;

/**
 * Four edges of a rectangle in float coordinates.
 */
public interface FloatBoundsSource {
    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
