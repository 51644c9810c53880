package unnamed;

/**
 * Something that follows a model and is brought up to date when it changes.
 */
public interface Updatable
{
    /** The device the object belongs to. */
    Device2 getDevice2();
}
