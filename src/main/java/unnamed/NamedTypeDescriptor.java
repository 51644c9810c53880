package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The descriptor of the named types; each named type finds its core through its single instance.
 */
public class NamedTypeDescriptor extends AudioFileBase
{
	public static final NamedTypeDescriptor INSTANCE = new NamedTypeDescriptor();

	private NamedTypeDescriptor()
	{
		super("named_type", 0);
	}

	/**
	 * The named type given, as the core of this descriptor.
	 */
	public Object createCopy(final Context2 type)
	{
		if (type != null && !(type instanceof CoreNamedType))
			throw new IllegalArgumentException(type + " is not a named type");
		return type;
	}
}
