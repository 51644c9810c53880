package unnamed;

/**
 * How the outline of a style is drawn; styles whose value takes a stroke are given one.
 */
public interface StrokeStyle {
}
