package unnamed;

/**
 * A property that stands on its own and just holds its value.
 */
public class SimpleProperty<O, V> implements Property<O, V> {

    private V value;

    public SimpleProperty() {
    }

    public SimpleProperty(V value) {
        this.value = value;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public void setValue(V value) {
        this.value = value;
    }
}
