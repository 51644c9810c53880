/*
 * Component definition for audio sidechain routing. Its singleton is created with a persistent key
 * and version, is always available, is never hidden and reports the key routing. getGroup returns
 * a group from AudioSidechainComponent.create, while buildGroup uses newRoutingComponent, which
 * subclasses can override.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class SidechainRoutingComponent extends ComponentDefinition
{
    public static final SidechainRoutingComponent INSTANCE;
    
    private SidechainRoutingComponent()
    {
        super("audio_sidechain_routing_component", 857);
    }
    
    /**
     * Lets subclasses reuse this definition under their own key and version.
     */
    protected SidechainRoutingComponent(final String persistentKey, final int version)
    {
        super(persistentKey, version);
    }
    
    @Override
    public void initializeDefaults()
    {
        // Defaults come from filling the DEFAULT_ITEMS list through collectItems, which here adds
        // nothing beyond the superclass.
        this.collectItems(ComponentDefinition.DEFAULT_ITEMS);
    }
    
    @Override
    protected void collectItems(final List collector)
    {
        super.collectItems(collector);
    }
    
    @Override
    public void reset()
    {
        super.reset();
    }
    
    @Override
    public Class getComponentClass()
    {
        return AudioSidechainComponent.class;
    }
    
    protected AudioSidechainComponent newRoutingComponent()
    {
        return new AudioSidechainComponent();
    }
    
    @Override
    public boolean isAvailable()
    {
        return true;
    }
    
    public AudioSidechainComponent getRoutingComponent()
    {
        return AudioSidechainComponent.create();
    }
    
    @Override
    public boolean isHidden()
    {
        return false;
    }
    
    @Override
    public String getKey()
    {
        return "routing";
    }
    
    @Override
    public Group getGroup()
    {
        return this.getRoutingComponent();
    }
    
    @Override
    protected Group buildGroup()
    {
        return this.newRoutingComponent();
    }
    
    static
    {
        INSTANCE = new SidechainRoutingComponent();
    }
}
