package unnamed;

/**
 * The modifier keys held while a pointer gesture runs.
 */
public interface ModifierKeys
{
}
