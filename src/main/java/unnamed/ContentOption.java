package unnamed;

/**
 * An option of what content the library indexes, by its name; it makes the task that indexes a
 * component into a target.
 */
public abstract class ContentOption {

    private final String name;

    protected ContentOption(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Task createTask(IndexHandler component, IndexTarget destination, FieldMapping mapping,
            boolean alternative);

    /** The condition that this option compares to value with operator. */
    public SearchTerm createCondition(Operator operator, boolean value) {
        return new OptionCondition(this, operator, value);
    }
}
