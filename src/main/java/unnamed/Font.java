package unnamed;

/**
 * A font a text is drawn in.
 */
public interface Font {
}
