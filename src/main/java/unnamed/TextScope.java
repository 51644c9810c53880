package unnamed;

/**
 * The scope a text lookup task runs in.
 */
public interface TextScope {
}
