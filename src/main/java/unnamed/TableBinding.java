package unnamed;

/**
 * The prototype implementation of an integer property of a program: its value and an optional
 * minimum and maximum, each with a flag saying whether it is set. Changes of the value are
 * reported to listeners registered via {@link #addListener}.
 */
public class TableBinding extends PropertyValue {
    private long value;
    private long minimum;
    private long maximum;
    private boolean minimumEnabled;
    private boolean maximumEnabled;
    private final ChangeSupport changeSupport = new ChangeSupport();

    /**
     * Creates an integer property named id with the value.
     */
    public static TableBinding create(String id, long value) {
        final TableBinding binding = new TableBinding();
        binding.applyName(id);
        // Set directly, so no listener is told during creation.
        binding.value = value;
        return binding;
    }

    protected TableBinding() {
    }

    @Override
    public PropertyValue getNode() {
        return this;
    }

    /** The property as a named integer constant holding its current value. */
    @Override
    public ConstDeclaration getDescriptor() {
        return new ConstDeclaration(AnyIntType.getInstance(), getName(), new IntConstant(value));
    }

    public long getValue() {
        return value;
    }

    public void setValue(long newValue) {
        if (newValue != value) {
            final long oldValue = value;
            value = newValue;
            changeSupport.fireValueChanged(this, Long.valueOf(newValue), Long.valueOf(oldValue));
        }
    }

    public long getMinimum() {
        return minimum;
    }

    public void setMinimum(long minimum) {
        this.minimum = minimum;
    }

    public boolean isMinimumEnabled() {
        return minimumEnabled;
    }

    public void setMinimumEnabled(boolean minimumEnabled) {
        this.minimumEnabled = minimumEnabled;
    }

    public long getMaximum() {
        return maximum;
    }

    public void setMaximum(long maximum) {
        this.maximum = maximum;
    }

    public boolean isMaximumEnabled() {
        return maximumEnabled;
    }

    public void setMaximumEnabled(boolean maximumEnabled) {
        this.maximumEnabled = maximumEnabled;
    }

    public void addListener(EventListener listener) {
        changeSupport.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        changeSupport.removeListener(listener);
    }
}
