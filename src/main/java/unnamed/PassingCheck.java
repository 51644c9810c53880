package unnamed;

/**
 * A named check that passed.
 */
public class PassingCheck extends SuccessMessage {

    public PassingCheck(String name) {
        super(name);
    }
}
