package unnamed;

import com.drarovan.flt.document.core.iface.AutomationMarker;

/**
 * Object wrapper around an automation marker.
 */
public class DocumentObjectWrapper extends ObjectWrapper {

    public DocumentObjectWrapper(final AutomationMarker autoMarker) {
        super(autoMarker);
    }

    /** Wraps a node of the document, such as a sample reference's state. */
    public DocumentObjectWrapper(final DocumentNode node) {
        super(node);
    }
}
