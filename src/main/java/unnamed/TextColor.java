package unnamed;

/**
 * A colour that a text is drawn in.
 */
public interface TextColor {
}
