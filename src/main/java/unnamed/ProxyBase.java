/*
 * Channel proxy base holding no state: definition-typed accessors return the ChannelDefinition
 * singleton, while instance-typed ones return the channel that singleton resolves for this proxy,
 * resolved afresh on every call.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class ProxyBase extends ChannelBase implements ChannelAccess
{
    protected ProxyBase()
    {
    }

    /**
     * Final and empty, so subclasses cannot add release work here.
     */
    protected final void release()
    {

    }

    public ChannelProxy getWrappedChannel()
    {
        // Casts this to ChannelProxy, so a subclass that is not a ChannelProxy fails here with
        // ClassCastException.
        return (ChannelProxy) ChannelDefinition.INSTANCE.resolve( (Context2) (ChannelProxy) this );
    }

    public ChannelDefinition getDefaultInstance()
    {
        return ChannelDefinition.INSTANCE;
    }

    @Override
    public ChannelType getDefinition()
    {
        return getDefaultInstance();
    }

    @Override
    public ChannelBase getWrappedProxy()
    {
        return getWrappedChannel();
    }

    @Override
    public Device2 getDeviceDefinition()
    {
        return getDefaultInstance();
    }

    @Override
    public Context2 getChannelProxy()
    {
        return getWrappedChannel();
    }

    @Override
    public ModuleDefinition getModule()
    {
        return getDefaultInstance();
    }

    @Override
    public ChannelWrapper getChannelWrapper()
    {
        return getWrappedChannel();
    }

    @Override
    public DefinitionType getDefinitionType()
    {
        return getDefaultInstance();
    }

    @Override
    public ParameterHolder getParameterHolder()
    {
        return getWrappedChannel();
    }

    @Override
    public Group getGroup()
    {
        return getWrappedChannel();
    }

    @Override
    public Clip2 getDeviceType()
    {
        return getDefaultInstance();
    }

    @Override
    public Object clone()
    {
        // Returns the resolved channel rather than a copy of this proxy.
        return getWrappedChannel();
    }
}
