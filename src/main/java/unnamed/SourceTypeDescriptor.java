package unnamed;

/**
 * The type descriptor of an element at the source level of its class chain, as
 * {@link ElementApi#getSourceContext()} answers it. Not {@link SourceDescriptor}, which describes
 * where a source handle's signal comes from.
 */
public interface SourceTypeDescriptor extends ObjectDescriptor {
}
