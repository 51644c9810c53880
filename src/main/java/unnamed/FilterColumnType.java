package unnamed;

/**
 * Type of the columns of a filter; COLUMN_BASE is the type every column type derives from.
 */
public class FilterColumnType extends Device2 {

    public static final FilterColumnType COLUMN_BASE = new FilterColumnType("filter_column", 0);

    protected FilterColumnType(final String key, final int id) {
        super(key, id);
    }

    public void initStatic() {
    }

    /** The class of the data a column of this type holds. */
    public Class getImplementationClass() {
        return com.drarovan.ramona.core.Group.class;
    }

    @Override
    protected Class instanceClass() {
        return getImplementationClass();
    }
}
