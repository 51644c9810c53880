package unnamed;

/**
 * A check that a value is set, passed.
 */
public class NullCheckPassed extends SuccessMessage {

    public NullCheckPassed(String name) {
        super(name);
    }
}
