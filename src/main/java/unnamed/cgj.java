package unnamed;

/**
 * A command the application ran.
 */
public interface cgj {

    /** The action the command ran. */
    Object gcm();
}
