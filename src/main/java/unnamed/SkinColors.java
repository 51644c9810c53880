/*
 * Holds four colour values fixed at construction and returned unchanged by its getters; they are
 * typed Object, so any colour representation, and null, is accepted without checks.
 */
package unnamed;

/**
 * The basic colours of a skin: background, text, selection and icons.
 */
public class SkinColors
{
  public SkinColors(final Object background, final Object text, final Object selection, final Object icon)
  {
    this.background = background;
    this.text = text;
    this.selection = selection;
    this.icon = icon;
  }

  public Object getBackground()
  {
    return background;
  }

  public Object getText()
  {
    return text;
  }

  public Object getSelection()
  {
    return selection;
  }

  public Object getIcon()
  {
    return icon;
  }

  private final Object background;
  private final Object text;
  private final Object selection;
  private final Object icon;
}
