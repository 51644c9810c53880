package unnamed;

/**
 * A colour entry a label can be given from a theme: a theme's palette handed to a label as its
 * colour stands for the palette's default colour.
 */
public interface PaletteEntry {
}
