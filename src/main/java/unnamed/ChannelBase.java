package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A channel object of the model and the views of it that its descriptor hands out: the channel
 * it wraps, its definitions, and what holds its parameters.
 */
public abstract class ChannelBase extends Group {

    protected ChannelBase() {
    }

    public abstract ChannelType getDefinition();

    /** The channel this object stands for. */
    public abstract ChannelBase getWrappedProxy();

    public abstract Device2 getDeviceDefinition();

    public abstract Context2 getChannelProxy();

    public abstract ModuleDefinition getModule();

    public abstract ChannelWrapper getChannelWrapper();

    public abstract DefinitionType getDefinitionType();

    public abstract ParameterHolder getParameterHolder();

    public abstract Group getGroup();

    public abstract Clip2 getDeviceType();
}
