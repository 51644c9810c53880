package unnamed;

/**
 * Three colours given as a pair and a third, such as tint, header and background.
 */
public class ColorTriple {
  private final ColorPair pair;
  private final Object third;

  public ColorTriple(final ColorPair pair, final Object third) {
    this.pair = pair;
    this.third = third;
  }

  public ColorPair getPair() {
    return pair;
  }

  public Object getThird() {
    return third;
  }
}
