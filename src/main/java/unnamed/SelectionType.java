package unnamed;

/**
 * The type of a selection, refining a parent type. INSTANCE is the type of selection-valued
 * parameters and properties.
 */
public class SelectionType extends SelectionKind {

    public static final SelectionType INSTANCE = new SelectionType("selection", null);

    public SelectionType(String name, SelectionType parent) {
        super(name, parent);
    }

    /** The type a parameter of this type is declared with: the selection type itself. */
    public SelectionType getTypeInfo() {
        return this;
    }
}
