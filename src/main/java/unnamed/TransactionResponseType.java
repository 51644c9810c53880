package unnamed;

/**
 * Descriptor of the transaction response, message type 50.
 */
public class TransactionResponseType extends RequestDescriptor {
    public static final TransactionResponseType INSTANCE = new TransactionResponseType();

    private TransactionResponseType() {
        super("transaction_response", 50, "responses", null);
    }
}
