package unnamed;

/** The text styles that widgets share. */
public final class TextStyles
{
  private static TextStyle standard;

  private TextStyles()
  {
  }

  /** The style of ordinary widget text, made once by the style factory. */
  public static synchronized TextStyle standard()
  {
    if (standard == null) {
      standard = StyleFactory.createStyle();
    }
    return standard;
  }
}
