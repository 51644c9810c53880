package unnamed;

/**
 * The recording that is running in a project.
 */
public interface Recorder
{
}
