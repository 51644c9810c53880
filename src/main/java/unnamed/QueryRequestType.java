package unnamed;

/**
 * Descriptor of the query request, message type 73.
 */
public class QueryRequestType extends RequestDescriptor {
    public static final QueryRequestType INSTANCE = new QueryRequestType();

    private QueryRequestType() {
        super("query_request", 73, "requests", BASE);
    }
}
