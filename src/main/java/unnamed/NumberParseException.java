package unnamed;

/**
 * Raised when text does not hold a number of the asked form.
 */
public class NumberParseException extends ValueParseException
{
	public NumberParseException(final String text)
	{
		super(0, "Not a number: " + text);
	}
}
