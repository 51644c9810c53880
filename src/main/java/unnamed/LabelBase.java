package unnamed;

/**
 * Base of a label widget that shows its content through one attached text node, laid out over the
 * label's bounds. Without content the node shows an empty text.
 */
public abstract class LabelBase extends Component
{
  /** The text the label shows; null for none. */
  protected TextValue content;
  private Component node;

  protected LabelBase()
  {
  }

  public void setContent(final TextValue content)
  {
    this.content = content;
    repaint();
  }

  /** Places the attached node over the label's bounds. */
  protected void layout(final Canvas canvas)
  {
    if (node != null) {
      node.setBounds(0, 0, getWidth(), getHeight());
    }
  }

  /** Shows node as the label's text node, or hides it. */
  protected void attach(final Component node, final boolean visible)
  {
    if (this.node != node) {
      if (this.node != null) {
        this.node.setParent(null);
      }
      this.node = node;
      node.setParent(this);
    }
    node.setVisible(visible);
    repaint();
  }

  /** Shows node with the given text. */
  protected void attach(final Component node, final String text, final boolean visible)
  {
    if (node instanceof TextLabel) {
      ((TextLabel) node).setText(text);
    }
    attach(node, visible);
  }
}
