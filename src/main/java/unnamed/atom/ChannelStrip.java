package unnamed.atom;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Group;

import unnamed.BaseHandle;
import unnamed.BaseObject;
import unnamed.Clip2;
import unnamed.HeldAtom;
import unnamed.Device2;
import unnamed.DeviceBase3;
import unnamed.ParameterScope;
import unnamed.TextContext;
import unnamed.Track4;

/**
 * A channel strip seen through the holder of its atom (AtomHolderBase): its core object at each
 * level, the descriptor of each level, and the atom it holds.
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

    HeldAtom getAtom();
}
