package unnamed;

/**
 * TODO
 */
public enum FillStyle {
    NONE, STROKED, FILLED;
}
