/*
 * A mutable pair of float bounds, min and max, both starting at zero.
 */
package unnamed;

class FloatPair {
    float min;
    float max;
}
