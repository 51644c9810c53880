package unnamed;

/**
 * Descriptor of the transaction rollback request, message type 49.
 */
public class TransactionRollbackRequestType extends RequestDescriptor {
    public static final TransactionRollbackRequestType INSTANCE = new TransactionRollbackRequestType();

    private TransactionRollbackRequestType() {
        super("transaction_rollback_request", 49, "requests", BASE);
    }
}
