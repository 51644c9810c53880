package unnamed;

public class PropertiesException extends Exception {

    public PropertiesException(String message) {
        super(message);
    }
}
