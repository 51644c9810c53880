package unnamed;

/**
 * The default options, shared through OptionsHolder.
 */
public final class DefaultOptions {
}
