package unnamed;

/**
 * The theme as a lane reads its colours from it: the palettes of its selection and of its loop,
 * found by name in the theme's table.
 */
public interface ThemeContext {

    /** The value the theme holds under name, or null. */
    Object lookup(String name);

    ColorSource getSelectionPalette();

    /** The palette the loop region and its handles are drawn with. */
    default ColorSource getLoopPalette() {
        return (ColorSource) lookup("Loop palette");
    }

    /** The palette the theme holds under the name, such as "Panel Blue". */
    default ColorSource getNamedPalette(String name) {
        return (ColorSource) lookup(name);
    }
}
