package unnamed;

/**
 * The style that text is drawn in, as a theme hands it to labels and fields.
 */
public interface TextStyle
{
}
