package unnamed;

/**
 * A color given by red, green, blue and alpha, each from 0 to 1.
 */
public final class RgbaColor extends Color3 {
  public RgbaColor(float red, float green, float blue, float alpha) {
    super(red, green, blue, alpha);
  }
}
