package unnamed;

/**
 * The settings of the owner of a reference: the parameters that place it, such as the one that
 * holds its length.
 */
public interface OwnerSettings {

    /** The parameter that holds the owner's length. */
    AutomatedParameter getLengthParameter();
}
