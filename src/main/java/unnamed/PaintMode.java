package unnamed;

/**
 * How a picture is fitted into its box.
 */
public enum PaintMode {
    CENTER, FIT
}
