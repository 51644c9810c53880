package unnamed;

/**
 * A colour that text and icons are drawn in.
 */
public interface ForegroundColor {
}
