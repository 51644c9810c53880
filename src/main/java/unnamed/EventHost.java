package unnamed;

/**
 * The object a note event command is dispatched to.
 */
public interface EventHost {
}
