package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A channel as its proxies resolve it: a channel object that is also the context, wrapper and
 * parameter holder of the channel.
 */
public abstract class ChannelProxy extends ProxyBase implements Context2, ChannelWrapper, ParameterHolder {

    protected ChannelProxy() {
    }
}
