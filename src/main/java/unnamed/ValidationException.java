/*
 * Checked exception, built with or without a message, for validation failures.
 */
package unnamed;

public class ValidationException extends Exception
{

	public ValidationException()
	{
	}

	public ValidationException(String message)
	{
		super(message);
	}
}
