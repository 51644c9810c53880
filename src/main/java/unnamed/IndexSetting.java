package unnamed;

/**
 * Index setting, as its callers use it.
 */
public class IndexSetting {
    private Object enabled;
    private Object mixed;
    private Object value;


    public Object getEnabled() {
        return enabled;
    }

    public Object getMixed() {
        return mixed;
    }

    public Object getValue() {
        return value;
    }
}
