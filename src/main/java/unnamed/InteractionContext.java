package unnamed;

/**
 * The interaction, such as a press on a view, that switched something on.
 */
public interface InteractionContext {
}
