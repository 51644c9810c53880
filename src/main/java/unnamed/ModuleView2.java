package unnamed;

/**
 * Adds no members to ModuleBase.
 */
public interface ModuleView2
    extends ModuleBase
{

}
