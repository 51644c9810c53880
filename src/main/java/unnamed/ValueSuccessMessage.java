package unnamed;

/**
 * A check of a value that passed, with the value found.
 */
public class ValueSuccessMessage extends SuccessMessage {

    public ValueSuccessMessage(String name, String actual) {
        super(name + " = " + actual);
    }
}
