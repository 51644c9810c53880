package unnamed;

/**
 * Tints colours towards a tint colour: each component is multiplied by the tint's, as the
 * component resolves the tint.
 */
public class TintMatrix implements Matrix {
  private final Color3 tint;

  public TintMatrix(final Component component, final ChangeEvent2 tint) {
    this.tint = tint.resolve(component);
  }

  @Override
  public double[] apply(final double red, final double green, final double blue, final double alpha) {
    return new double[] {red * tint.getRed(), green * tint.getGreen(), blue * tint.getBlue(), alpha * tint.getAlpha()};
  }
}
