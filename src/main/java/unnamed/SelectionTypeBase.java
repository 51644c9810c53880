package unnamed;

/**
 * A selection known by its selection type and by a list of names, built on a node context.
 * Subclasses add their own names before the inherited ones; the base adds the names of its
 * selection type and of the types that type refines.
 */
public abstract class SelectionTypeBase extends SelectionKind {

    public static final SelectionType CATEGORY = new SelectionType("selection_category", null);

    protected final NodeContext context;

    protected SelectionTypeBase(NodeContext context) {
        this.context = context;
    }

    public abstract SelectionType getSelectionType();

    protected void addNames(java.util.List names) {
        for (SelectionKind type = getSelectionType(); type != null; type = type.getParent())
            names.add(type.getName());
    }
}
