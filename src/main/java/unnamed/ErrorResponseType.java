package unnamed;

/**
 * Descriptor of the error response, message type 5.
 */
public class ErrorResponseType extends RequestDescriptor {
    public static final ErrorResponseType INSTANCE = new ErrorResponseType();

    private ErrorResponseType() {
        super("error_response", 5, "responses", null);
    }
}
