package unnamed;

/**
 * A margin of a fixed width around a part (the part may be missing: then the margin is empty
 * room).
 */
public class Margin extends Component {
  private final long width;
  private final Component content;

  protected Margin(final long width, final Object content) {
    this.width = width;
    this.content = content instanceof Component ? (Component) content : null;
    if (this.content != null) {
      this.content.setParent(this);
    }
  }

  public static Margin create(final long width, final Object content) {
    return new Margin(width, content);
  }

  public Component getComponent() {
    return this;
  }

  public long getWidth() {
    return width;
  }

  @Override
  public void setBounds(final long x, final long y, final long w, final long h) {
    super.setBounds(x, y, w, h);
    if (content != null) {
      content.setBounds(width, width, Math.max(0, w - 2 * width), Math.max(0, h - 2 * width));
    }
  }
}
