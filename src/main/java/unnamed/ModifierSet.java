package unnamed;

/**
 * The modifier keys held during an input.
 */
public interface ModifierSet {
}
