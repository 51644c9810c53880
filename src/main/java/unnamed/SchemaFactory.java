package unnamed;

/**
 * Makes the schema that a shared layout setup belongs to.
 */
public final class SchemaFactory
{
	private SchemaFactory()
	{
	}

	/** A new schema, with no layouts of its own. */
	public static SchemaSource create()
	{
		return new Schema();
	}

	private static final class Schema implements SchemaSource
	{
	}
}
