package unnamed;

/**
 * A count that listeners follow; each change reports the new and the old count as a pair.
 */
public class CountValue extends AbstractSetting {

    private int count;

    public CountValue(final int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        setCount(count + 1);
    }

    public void decrement() {
        setCount(count - 1);
    }

    private void setCount(final int newCount) {
        if (newCount != count) {
            final int oldCount = count;
            count = newCount;
            fireValueChanged(this, Integer.valueOf(newCount), Integer.valueOf(oldCount));
        }
    }

    @Override
    public Object getValue() {
        return Integer.valueOf(count);
    }

    @Override
    public void setValue(final Object value) {
        setCount(((Number) value).intValue());
    }
}
