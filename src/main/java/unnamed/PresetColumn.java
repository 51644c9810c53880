package unnamed;

/**
 * An index column of a preset spec: the header field whose value the column holds, known by the
 * name of the index field.
 */
public abstract class PresetColumn {

    private final String name;
    private final PresetField field;

    protected PresetColumn(String name, PresetField field) {
        this.name = name;
        this.field = field;
    }

    public String getName() {
        return name;
    }

    /** The preset header field the column's value is read from. */
    public PresetField getField() {
        return field;
    }

    @Override
    public String toString() {
        return name;
    }
}
