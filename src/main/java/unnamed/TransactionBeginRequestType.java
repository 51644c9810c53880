package unnamed;

/**
 * Descriptor of the transaction begin request, message type 47.
 */
public class TransactionBeginRequestType extends RequestDescriptor {
    public static final TransactionBeginRequestType INSTANCE = new TransactionBeginRequestType();

    private TransactionBeginRequestType() {
        super("transaction_begin_request", 47, "requests", BASE);
    }
}
