package unnamed;

/**
 * Descriptor of the transaction commit request, message type 48.
 */
public class TransactionCommitRequestType extends RequestDescriptor {
    public static final TransactionCommitRequestType INSTANCE = new TransactionCommitRequestType();

    private TransactionCommitRequestType() {
        super("transaction_commit_request", 48, "requests", BASE);
    }
}
