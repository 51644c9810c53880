package unnamed;

/**
 * Horizontal alignment of a text.
 */
public enum TextAlignment {
   LEFT,
   CENTER,
   RIGHT
}
