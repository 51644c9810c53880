package unnamed;

/**
 * A value that can be read and replaced, such as what a thread keeps for itself.
 */
public class MutableValue {
    private Object value;

    public MutableValue() {
    }

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
