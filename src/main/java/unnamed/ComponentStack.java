package unnamed;

/**
 * Parts stacked in a column with the given spacing between them; the gap is the extra room the
 * stack leaves around its parts.
 */
public class ComponentStack extends StackBox {
  private long gap;

  protected ComponentStack(final int spacing) {
    super(false, spacing);
  }

  public static ComponentStack create(final int spacing, final Component[] parts) {
    final ComponentStack stack = new ComponentStack(spacing);
    for (final Component part : parts) {
      stack.add(part);
    }
    return stack;
  }

  public void setGap(final long gap) {
    this.gap = gap;
    repaint();
  }

  public long getGap() {
    return gap;
  }
}
