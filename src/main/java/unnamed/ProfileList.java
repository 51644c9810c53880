package unnamed;

/**
 * Profile list, as its callers use it.
 */
public class ProfileList {
    private Object value;


    public Object getValue() {
        return value;
    }
}
