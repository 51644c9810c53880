package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A device chain nested in a device: a layer, a drum pad's chain or a chain of a selector. It has
 * a name, a place among its siblings and a note key, lives in a container device inside a chain
 * of the document, and holds its own chain of devices.
 */
public interface NestedDeviceChain {

    ProjectDocument getDocument();

    String getName();

    /** The name as a value that can be observed and set. */
    Listenable getNameValue();

    /** The device the chain is nested in. */
    TrackContainer getContainer();

    /** The key the layer is looked up under in a layer scope: the device it is nested in. */
    default TrackContainer getLayerKey() {
        return getContainer();
    }

    /** The devices of the chain. */
    Object getDeviceChain();

    /** The chain the container device sits in. */
    ParamSet getParams();

    /** The chain's place among the chains of its container. */
    int getOrder();

    /** The note key that plays the chain (a drum pad's key). */
    int getKey();

    /** The mixer channel of the chain: its level, mute and solo. */
    ChannelSession getSession();

    /** The part of the chain of the given kind, or null when it has none. */
    <T> T lookup(Class<T> type);

    /** The pad the chain sits on in its container (a drum pad: its index is the pad's place). */
    PadItem getTrack();

    /** The solo of the chain's mixer channel, as a value that can be set. */
    default Listenable getSoloSetting() {
        return getSession().getSolo();
    }
}
