package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.document.core.master.device.DeviceLayer;
import com.drarovan.ramona.core.LinkState;

import java.util.List;

/**
 * What holds a chain of devices and the links between them, such as a track or a layer; it is told
 * when devices come and go.
 */
public interface ParentContainer extends SnapFilter {

    DeviceChain getChain();

    /** The container of the modules of the chain's devices. */
    ModuleContainer getGroup();

    ChainDevice getFirstDevice();

    /** The links between the devices of the chain. */
    List getLinks();

    /** Adds the links of the device to the state, so they can be restored. */
    void saveLinks(LinkState state, ChainDevice device);

    /** Adds one link to the state, so it can be restored with the others. */
    default void saveLink(LinkState state, DeviceLink link) {
        state.add(link);
    }

    void deviceInserted(ChainDevice device);

    void deviceRemoved(ChainDevice device);

    void onLayerRemoved(DeviceLayer layer);

    /** Marks the routing of the chain as out of date. */
    void invalidate();

    void reset();

    boolean isActive();

    /** The group of tracks that the track holding the chain lies in, or null when detached. */
    default TypedTreeGroup getTrackGroup() {
        final DeviceChain chain = getChain();
        final Track2 track = chain == null ? null : chain.getTrack();
        return track == null ? null : track.getTrackGroup();
    }
}
