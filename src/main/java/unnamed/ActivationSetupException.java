package unnamed;

public class ActivationSetupException extends Exception {

    public ActivationSetupException(String message) {
        super(message);
    }
}
