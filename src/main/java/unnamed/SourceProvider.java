package unnamed;

/**
 * Identifies a type that provides a {@link ParameterOwner}.
 */
public interface SourceProvider extends BaseProvider, ObjectProvider {

    /**
     * Returns the owner of parameters for this type.
     */
    ParameterOwner getSource();
}
