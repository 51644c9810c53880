package unnamed;

/**
 * The context of the modules a panel item belongs to; a parameter owner is reachable from it or not.
 */
public interface ModuleContext
{
}
