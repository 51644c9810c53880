package unnamed;

/**
 * A selector of the input of a track: it lists the inputs that its input tree offers, shows a
 * placeholder while none is chosen, and applies the choice to the tree.
 */
public abstract class InputSelectorBase extends SelectorWidgetModel {

    private InputTree source;
    private String placeholder;
    private boolean constructed;

    protected InputSelectorBase() {
    }

    protected void initInput(final InputTree tree) {
        this.source = tree;
    }

    /** Hook that adds the fields of the selector; the base has none. */
    protected void initInputFields() {
    }

    public InputTree getSource() {
        return source;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(final String placeholder) {
        this.placeholder = placeholder;
    }

    /** What the selector picks, as its hint says it. */
    private String description;
    /** The project and the device whose inputs the selector offers. */
    private com.drarovan.flt.document.core.iface.ProjectDocument document;
    private com.drarovan.flt.document.core.iface.Device2 device;
    /** The view that folds the filtered entries, and the entries the choices are narrowed to. */
    private ChainedBooleanView filterView;
    private java.util.List filter = java.util.Collections.emptyList();

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDocument(final com.drarovan.flt.document.core.iface.ProjectDocument document) {
        this.document = document;
        repaint();
    }

    public void setDevice(final com.drarovan.flt.document.core.iface.Device2 device) {
        this.device = device;
        repaint();
    }

    public void setFilterView(final ChainedBooleanView filterView) {
        this.filterView = filterView;
        repaint();
    }

    public void setFilter(final java.util.List filter) {
        this.filter = filter;
        repaint();
    }

    protected void finishConstruction() {
        constructed = true;
    }

    public boolean isConstructed() {
        return constructed;
    }

    abstract ItemWriter createItemWriter();

    /** The label that an item shows in the menu. */
    public ItemLabel getItemLabel(final Object item) {
        return item instanceof ItemLabel ? (ItemLabel) item : null;
    }

    /** Makes item the selected input. */
    public abstract void select(Object item);

    /** Whether two choices can stand in the same selection. */
    protected boolean isCompatible(final Object a, final Object b) {
        return a == null || b == null || a.getClass() == b.getClass();
    }
}
