package unnamed;

/**
 * How a bank scroll command moves a bank: to an index, just far enough to show an index, or by an
 * offset.
 */
public enum ScrollMode {
    SCROLL_TO,
    SCROLL_INTO_VIEW,
    SCROLL_RELATIVE
}
