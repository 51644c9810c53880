package unnamed;

/**
 * The hash of the selected section of a dialog, as an observable value: sections compare it with
 * their own hash to show whether they are selected.
 */
public class HashHolder extends ValueCell {
    public HashHolder(Integer integer) {
        super(integer);
    }

    public void setValue(int value) {
        setValue(Integer.valueOf(value));
    }
}
