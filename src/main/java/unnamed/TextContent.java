package unnamed;

/**
 * Content that is a plain text.
 */
public class TextContent
{
  private final String text;

  public TextContent(final String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }
}
