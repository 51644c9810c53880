package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Group;

/**
 * A channel strip seen through its holder: its core object at each level, the descriptor of each
 * level, and the atom it holds.
 */
public interface ChannelStrip {

    Context asCore();

    DeviceBase3 asDeviceBase();

    BaseHandle getOwner();

    BaseObject asUnit();

    Group asGroup();

    Device2 getHostContext();

    ParameterScope getParamContext();

    TextContext getTimeContext();

    Track4 getEventContext();

    Clip2 getStateContext();

    ClipSource getAtom();
}
