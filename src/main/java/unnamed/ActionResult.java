package unnamed;

/**
 * Whether handling a pointer release did something, so that the caller knows to stop looking.
 */
public enum ActionResult {
    HAD_ACTION,
    HAD_NO_ACTION
}
