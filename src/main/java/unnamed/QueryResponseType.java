package unnamed;

/**
 * Descriptor of the query response, message type 74.
 */
public class QueryResponseType extends RequestDescriptor {
    public static final QueryResponseType INSTANCE = new QueryResponseType();

    private QueryResponseType() {
        super("query_response", 74, "responses", null);
    }
}
