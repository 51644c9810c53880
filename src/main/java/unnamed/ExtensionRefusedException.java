package unnamed;

public class ExtensionRefusedException extends Exception {

    public ExtensionRefusedException(String message) {
        super(message);
    }
}
