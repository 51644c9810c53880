package unnamed;

/**
 * How a control or a group takes up the space it is given: as small as its content allows, at its
 * natural size, or stretched over all of it.
 */
public enum LayoutPolicy {
    COMPACT,
    NORMAL,
    EXPAND;
}
