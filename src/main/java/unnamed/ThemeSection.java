package unnamed;

/**
 * A section of the theme that a widget takes its look from; it gives the theme of the icon
 * buttons in it.
 */
public interface ThemeSection
{
    IconButtonTheme getIconButtonTheme();
}
