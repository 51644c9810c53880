package unnamed;

/**
 * Where a text is asked for, such as the panel that shows it.
 */
public interface TextCallContext {
}
