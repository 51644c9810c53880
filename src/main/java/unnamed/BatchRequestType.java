package unnamed;

/**
 * Descriptor of the batch request, message type 87.
 */
public class BatchRequestType extends RequestDescriptor {
    public static final BatchRequestType INSTANCE = new BatchRequestType();

    private BatchRequestType() {
        super("batch_request", 87, "requests", BASE);
    }
}
