package unnamed;

/**
 * Class of the context objects.
 */
public interface Context2Class {
}
