package unnamed;

/**
 * Look of a text input.
 */
public enum TextInputStyle {
    DEFAULT
}
