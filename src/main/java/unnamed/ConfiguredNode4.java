/*
 * Factory-built node. create binds the owner reference and the preset collection, runs
 * afterCreate, and asserts that the node is valid before returning it. The protected constructor
 * alone leaves an instance unbound.
 */
package unnamed;

public class ConfiguredNode4 extends AbstractConfiguredNode
{
    public static ConfiguredNode4 create(final OwnerReference ownerReference, final PresetCollection presetCollection)
    {
        final ConfiguredNode4 rc = new ConfiguredNode4();
        rc.initialize(ownerReference, presetCollection);
        rc.afterCreate();
        assert Asserts.require(rc.isValid());
        return rc;
    }
    
    protected ConfiguredNode4()
    {
    }
    
    protected final void initialize(final OwnerReference ownerReference, final PresetCollection presetCollection)
    {
        this.bind(ownerReference, presetCollection);
    }
}
