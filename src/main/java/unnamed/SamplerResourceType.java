/*
 * Singleton type descriptor for sampler resources: its instance class is SamplerResource, its
 * group is sampling and its parent is BASE_TYPE. It adds one field, display settings, created
 * lazily under code 1912. Child lookups by type code send 1912 to the resource's display settings
 * and every other code to the superclass. The overridden getChild, getNamedChild and getChildMap
 * cast the container to SamplerResource and dispatch through the helpers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class SamplerResourceType extends ResourceTypeBase
{
    /**
     * Built at class initialization; getDisplaySettings passes INSTANCE as the field's owner.
     */
    public final static SamplerResourceType INSTANCE = new SamplerResourceType ();

    private SamplerResourceType ()
    {
        super ("sampler_resource", 532);
    }


    protected SamplerResourceType (final String identifier, final int identifierType)
    {
        super (identifier, identifierType);
    }


    @Override
    public void initParent ()
    {
        setParent (ResourceTypeBase.BASE_TYPE);
    }


    @Override
    protected void collectFields (final List typeList)
    {
        super.collectFields (typeList);
        addField (getDisplaySettings (), typeList);
    }

    @Override
    public void initFields ()
    {
        super.initFields ();
    }

    @Override
    public Class getInstanceClass ()
    {
        return SamplerResource.class;
    }

    @Override
    public String getGroupName ()
    {
        return "sampling";
    }

    /**
     * Static, so the one field is shared by every instance of this type, subclasses included.
     */
    private static FieldDescriptor cachedDisplaySettings = null;


    public FieldDescriptor getDisplaySettings ()
    {
        if (cachedDisplaySettings == null)
        {
            cachedDisplaySettings = new ResourceField ("display_settings", 1912, INSTANCE, FieldFlags.DEFAULT, "display_settings", 264);
            // The field is flagged with not_engine set to true.
            cachedDisplaySettings.setOption ("not_engine", Boolean.TRUE);
        }
        assert Asserts.check(cachedDisplaySettings != null);
        return cachedDisplaySettings;
    }

    /**
     * Code 1912 is the code given to the display settings field. Other codes go to super.getChild
     * rather than the override, so the call does not loop back into createGig.
     */
    public com.drarovan.ramona.core.Group createGig (final SamplerResource parent, final int instanceType)
    {
        assert Asserts.check(parent != null);
        assert Asserts.check(instanceType != 0);
        switch (instanceType)
        {
            case 1912:
            {
                return parent.getDisplaySettings ();
            }
            default:
                return super.getChild (parent, instanceType);
        }
    }

    /**
     * Requires a non-empty name. Other codes go to the superclass's named lookup.
     */
    protected com.drarovan.ramona.core.Group createNamedGig (final SamplerResource parent, final int instanceType, final String instanceName)
    {
        assert Asserts.check(parent != null);
        assert Asserts.check(instanceType != 0);
        assert Asserts.check(instanceName != null && !instanceName.isEmpty ());
        switch (instanceType)
        {
            case 1912:
            {
                return parent.getNamedDisplaySettings (instanceName);
            }
            default:
                return super.getNamedChild (parent, instanceType, instanceName);
        }
    }
    protected Map getDataMap (final SamplerResource parent, final int instanceType)
    {
        assert Asserts.check(parent != null);
        assert Asserts.check(instanceType != 0);
        switch (instanceType)
        {
            case 1912:
            {
                // Returns the resource's map field directly.
                return parent.displaySettingsMap;
            }
            default:
                return super.getChildMap (parent, instanceType);
        }
    }


    /**
     * Fails with ClassCastException for a container that is not a SamplerResource.
     */
    @Override
    protected Map getChildMap (final com.drarovan.ramona.core.Container parent, final int instanceType)
    {
        return getDataMap ((SamplerResource) parent, instanceType);
    }
    @Override
    protected com.drarovan.ramona.core.Group getNamedChild (final com.drarovan.ramona.core.Container parent, final int instanceType, final String instanceName)
    {
        return createNamedGig ((SamplerResource) parent, instanceType, instanceName);
    }
    @Override
    public com.drarovan.ramona.core.Group getChild (final com.drarovan.ramona.core.Container parent, final int instanceType)
    {
        return createGig ((SamplerResource) parent, instanceType);
    }
}
