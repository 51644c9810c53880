package unnamed;

/**
 * Descriptor of the batch response, message type 88.
 */
public class BatchResponseType extends RequestDescriptor {
    public static final BatchResponseType INSTANCE = new BatchResponseType();

    private BatchResponseType() {
        super("batch_response", 88, "responses", null);
    }
}
