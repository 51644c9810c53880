package unnamed;

/**
 * The selection actions on the items of a device chain that its menu offers.
 */
public enum ItemActionKind {
    EXTEND_ALL,
    EXTEND_FIRST,
    EXTEND_LAST,
    EXTEND_CURRENT,
    EXTEND_PREVIOUS,
    EXTEND_LOOP,
    SELECT_RANGE,
    SELECT_END,
    SELECT_PREVIOUS,
    SELECT_NEXT,
    SELECT_LOOP,
    SELECT_CURRENT
}
