package unnamed;

/**
 * When a scroll pane shows its scroll bar.
 */
public enum ScrollbarPolicy {
    NEVER,
    WHEN_NEEDED,
    ALWAYS
}
