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
