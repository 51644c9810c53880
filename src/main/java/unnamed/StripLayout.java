package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of components laid out in a row or a column, with the spacing between them and the
 * alignment across the strip. Each component takes a share of the free length by its weight; a
 * stretch is an empty share that pushes what follows to the end.
 */
public class StripLayout extends Component {

    private final boolean horizontal;
    private int spacing;
    private float alignment;
    private final List<Component> items = new ArrayList<>();
    private final List<Float> weights = new ArrayList<>();

    protected StripLayout(final boolean horizontal, final int spacing) {
        this.horizontal = horizontal;
        this.spacing = spacing;
    }

    public static StripLayout horizontal(final int spacing) {
        return new StripLayout(true, spacing);
    }

    public static StripLayout vertical(final int spacing) {
        return new StripLayout(false, spacing);
    }

    public void setSpacing(final int spacing) {
        this.spacing = spacing;
    }

    public int getSpacing() {
        return spacing;
    }

    /** Where the components sit across the strip, from 0 (start) to 1 (end). */
    public void setAlignment(final float alignment) {
        this.alignment = alignment;
    }

    public void addComponent(final Component component) {
        addComponent(component, 0.0f);
    }

    public void addComponent(final Component component, final float weight) {
        items.add(component);
        weights.add(Float.valueOf(weight));
        if (component != null)
            component.setParent(this);
    }

    public void addStretch() {
        items.add(null);
        weights.add(Float.valueOf(1.0f));
    }

    /** The components one after another along the strip, spacing apart. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(items, !horizontal, spacing);
    }

    /** Lays the components out along the strip, each placed across it by the alignment. */
    @Override
    protected void layoutContent() {
        layoutInLine(items, !horizontal, spacing, 0.0f, alignment, 0, 0, getWidth(), getHeight());
    }

    @Override
    public String toString() {
        return (horizontal ? "row" : "column") + "(" + items.size() + " items, spacing " + spacing + ", align "
            + alignment + ", weights " + weights + ")";
    }

    /** The items laid out, in order (null stands for a stretch). */
    public List<Component> getItems() {
        return java.util.Collections.unmodifiableList(items);
    }
}
