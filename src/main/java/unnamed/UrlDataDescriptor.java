package unnamed;

/**
 * Descriptor of the data message carrying a url value, message type 43.
 */
public class UrlDataDescriptor extends RequestDescriptor {
    public static final UrlDataDescriptor INSTANCE = new UrlDataDescriptor();

    private UrlDataDescriptor() {
        super("url_data", 43, "data", null);
    }
}
