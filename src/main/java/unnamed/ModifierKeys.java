package unnamed;

/**
 * The modifier keys held while a pointer gesture runs.
 */
public interface ModifierKeys
{
    /** The keys held, in the bit layout of InputModifiers. */
    int getBits();
}
