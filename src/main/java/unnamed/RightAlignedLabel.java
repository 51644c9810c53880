/*
 * Lays out a right-aligned text label: it attaches the content's text when content exists, and
 * otherwise attaches the label with empty text.
 */
package unnamed;

public class RightAlignedLabel extends LabelBase
{
  private AlignedTextLabel label = AlignedTextLabel.of("", Alignment.RIGHT, 5);

  protected RightAlignedLabel() {
  }

  @Override
  protected void layout(Canvas canvas)
  {
    super.layout(canvas);
    if (this.content == null) {
      attach(this.label.getNode(), false);
      this.label.setText("");
    } else {
      attach(this.label.getNode(), this.content.getText(), true);
    }
  }
}
