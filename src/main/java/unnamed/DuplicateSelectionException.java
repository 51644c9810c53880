package unnamed;

/**
 * Thrown when a selection holds the same clip more than once.
 */
public class DuplicateSelectionException extends RuntimeException
{
    public DuplicateSelectionException(final String description)
    {
        super(description);
    }
}
