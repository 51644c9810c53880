package unnamed;

/**
 * A colour of a theme that a widget applies to what it draws, such as the background of a
 * timeline.
 */
public interface ColorModifier {
}
