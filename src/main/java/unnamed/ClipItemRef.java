package unnamed;

/**
 * A clip item that names the container it belongs to; inserts and removes take one.
 */
public interface ClipItemRef
{
}
