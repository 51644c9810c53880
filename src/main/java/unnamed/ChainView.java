package unnamed;

import com.drarovan.flt.document.core.iface.DocumentPart;

/**
 * The view of a device's nested chain, made from the part of the device that holds the chain.
 */
public final class ChainView {

    private final DocumentPart part;

    private ChainView(DocumentPart part) {
        this.part = part;
    }

    public static ChainView of(DocumentPart part) {
        return new ChainView(part);
    }

    public DocumentPart getPart() {
        return part;
    }
}
