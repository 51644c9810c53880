package unnamed;

/**
 * Something that follows a model and is brought up to date when it changes.
 */
public interface Updatable
{
}
