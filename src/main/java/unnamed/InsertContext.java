package unnamed;

/**
 * What a track is inserted into a project with.
 */
public interface InsertContext
{
}
