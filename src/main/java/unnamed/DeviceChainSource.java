/*
 * Read-only view of a device chain's endpoints: left and right channel ports, two audio sinks, and
 * stereo state.
 */
package unnamed;

import com.drarovan.ramona.core.AudioSink;

public interface DeviceChainSource extends com.drarovan.ramona.core.ModelObject
{
    KnobSize getView();

    PanelKnobStyle getChain();

    ChannelPort getLeft();

    AudioSink getSink();

    ChannelPort getRight();

    AudioSink getOutput();

    boolean isStereo();
}
