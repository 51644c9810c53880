package unnamed;

public class HostDisabledException extends Exception {

    public HostDisabledException(String message) {
        super(message);
    }
}
