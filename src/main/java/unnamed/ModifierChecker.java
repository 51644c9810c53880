package unnamed;

/**
 * The modifier keys a gesture is started with: it accepts exactly the keys it holds.
 */
public class ModifierChecker
{
    private final InputModifiers accepted;

    public ModifierChecker(final InputModifiers accepted)
    {
        this.accepted = accepted;
    }

    /** Whether the held keys are the accepted ones. */
    public boolean accepts(final InputModifiers held)
    {
        return held != null && held.getBits() == accepted.getBits();
    }
}
