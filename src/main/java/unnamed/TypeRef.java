package unnamed;

/**
 * A reference to a model type, as a relationship declares it and a group reports it: it names the
 * type's descriptor and tells whether an object of this type may be taken as one of another type.
 */
public interface TypeRef
{
	/**
	 * The descriptor of the referenced type, taken as the kind of descriptor the caller needs (the
	 * type descriptor paths name in their messages, or the descriptor a type class keeps).
	 */
	<D> D getDescriptor();

	/**
	 * True when type is this type or one that this type inherits from.
	 */
	boolean accepts(TypeRef type);

	/**
	 * The kind of object the type describes, as names and prefixes show it: by default the name
	 * of its descriptor.
	 */
	default String getKind()
	{
		final Object descriptor = getDescriptor();
		return descriptor == null ? null : String.valueOf(descriptor);
	}
}
