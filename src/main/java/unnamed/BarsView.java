package unnamed;

/**
 * The view of a bars display: a row of the primary and the secondary value, the members of the
 * model that BarsDescriptor binds to them; the row itself is the root that shows the tail.
 */
public class BarsView extends Box implements ModelView {
    private final TextLabel primary = TextLabel.create();
    private final TextLabel secondary = TextLabel.create();
    private final BarsValue model;

    protected BarsView(final BarsValue model) {
        this.model = model;
        add(primary);
        add(secondary);
    }

    /** The view of the model's bars. */
    public static BarsView create(final BarsValue model) {
        return new BarsView(model);
    }

    public BarsValue getModel() {
        return model;
    }

    public TextLabel getPrimary() {
        return primary;
    }

    public TextLabel getSecondary() {
        return secondary;
    }

    /** The row that holds both values. */
    public Component getRoot() {
        return this;
    }
}
