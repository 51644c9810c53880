package unnamed;

/**
 * Raised when a device has no component of the name or class a conversion asks for.
 */
public class ComponentLookupException extends Exception
{
    public ComponentLookupException(final String message)
    {
        super(message);
    }
}
