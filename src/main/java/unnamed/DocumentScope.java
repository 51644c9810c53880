package unnamed;

/**
 * The document and device that a read or a change of modulations happens in.
 */
public class DocumentScope {
    private final Object documentId;
    private final String deviceName;

    public DocumentScope(final Object documentId, final String deviceName) {
        this.documentId = documentId;
        this.deviceName = deviceName;
    }

    public static DocumentScope of(final Object documentId, final String deviceName) {
        return new DocumentScope(documentId, deviceName);
    }

    /** The id of the document the devices belong to. */
    public Object getDocumentId() {
        return documentId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
