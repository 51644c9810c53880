package unnamed;

/**
 * An object that refers to the owner it was made for.
 */
public interface OwnerReference {
}
