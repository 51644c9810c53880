package unnamed;

/**
 * The root of a theme, from which a widget's colours, fonts and menus are found.
 */
public interface ThemeRoot {
}
