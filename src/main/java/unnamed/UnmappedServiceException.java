package unnamed;

public class UnmappedServiceException extends Exception {

    public UnmappedServiceException(String message) {
        super(message);
    }
}
