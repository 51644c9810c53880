package unnamed;

/**
 * A column of a table: its name and the function that makes the component for each row's value.
 */
public class ColumnBuilder {
    private final String name;
    private ValueFunction valueFunction;

    protected ColumnBuilder(String name) {
        this.name = name;
    }

    public static ColumnBuilder named(String name) {
        return new ColumnBuilder(name);
    }

    public String getName() {
        return name;
    }

    public void setValueFunction(ValueFunction valueFunction) {
        this.valueFunction = valueFunction;
    }

    /** The component that shows the value in this column. */
    public Component createCell(Object value) {
        return valueFunction != null ? valueFunction.apply(value) : null;
    }
}
