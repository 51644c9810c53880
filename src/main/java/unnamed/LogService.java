package unnamed;

/**
 * The log service that owns a set of log filters.
 */
public interface LogService
{
}
