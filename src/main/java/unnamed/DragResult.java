package unnamed;

/**
 * What a drag did: whether it changed anything, so that a drag without action can count as a
 * click.
 */
public enum DragResult {
    HAD_ACTION,
    HAD_NO_ACTION
}
