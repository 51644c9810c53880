package unnamed;

/**
 * A check of a text that passed.
 */
public class PassingStringCheck extends ValueSuccessMessage {

    public PassingStringCheck(String name, String actual) {
        super(name, actual);
    }
}
