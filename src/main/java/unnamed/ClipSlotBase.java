package unnamed;

import java.util.List;

/**
 * A slot that holds a layered device, such as an editing slot: its content and the layers whose
 * parameters can be copied between each other.
 */
public interface ClipSlotBase {

    Content getContent();

    int getLayerCount();

    List getLayerItems();

    /** The layer the parameter belongs to, or null. */
    NestedDeviceChain findLayerItem(Object parameter);

    void copyValueToLayers(Object parameter, NestedDeviceChain source, List layers);

    void copyModulationToLayers(Object parameter, Object modulationSource, NestedDeviceChain source, List layers);

    void clearModulationInLayers(Object parameter, Object modulationSource, NestedDeviceChain source, List layers);

    /** What the slot holds. */
    interface Content {
        DocumentModel getDocumentModel();
    }

    /** The state of the slot. */
    NodeState getState();
}
