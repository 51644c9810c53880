package unnamed;

public class ExtensionFailedException extends Exception {

    public ExtensionFailedException(String message) {
        super(message);
    }
}
