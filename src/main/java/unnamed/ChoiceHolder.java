package unnamed;

/**
 * Choice holder, as its callers use it.
 */
public class ChoiceHolder {
    private Object value;


    public Object getValue() {
        return value;
    }
}
