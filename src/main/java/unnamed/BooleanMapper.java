package unnamed;

/**
 * Maps a boolean value of a source parameter to the value of the target parameter it converts to.
 */
public interface BooleanMapper
{
    boolean apply(boolean value, BooleanParameter source, BooleanParameter target);
}
