package unnamed;

/**
 * The settings a task runs with.
 */
public interface TaskSettings extends ClipOutput
{
}
