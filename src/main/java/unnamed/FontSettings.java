package unnamed;

/**
 * The font part of a look: the font its text is drawn in, or null when the look keeps the font
 * the widget already has.
 */
public interface FontSettings
{
    FontStyle getFont();
}
