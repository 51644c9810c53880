package unnamed;

/**
 * A row (or a column) of widgets built in place: a padded node that lays its children out in one
 * line with the spacing and alignment given, and is itself the built widget.
 */
public class RowBuilder extends ComponentNode {

    private final LayoutBox box;
    private long delay;

    protected RowBuilder(final LayoutBox box) {
        this.box = box;
    }

    /** A row: children side by side. */
    public static RowBuilder create() {
        return setUp(new RowBuilder(LayoutBox.row()));
    }

    /** A column: children one below the other. */
    public static RowBuilder createColumn() {
        return setUp(new RowBuilder(LayoutBox.column()));
    }

    private static RowBuilder setUp(final RowBuilder builder) {
        builder.init();
        builder.initDefaults();
        builder.setPaintable(builder.box);
        builder.finishSetUp();
        return builder;
    }

    public void add(final Component child) {
        box.add(child);
        invalidateLayout();
    }

    /** The space between two children, rounded to whole units. */
    public void setSpacing(final float spacing) {
        box.setSpacing(Math.round(spacing));
    }

    public void setAlignment(final int alignment) {
        box.setAlignment(alignment);
    }

    /** How long (in ms) the row waits before it shows a change of its children. */
    public void setDelay(final long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    /** The built widget: the row itself. */
    public Component build() {
        return this;
    }
}
