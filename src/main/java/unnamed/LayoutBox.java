package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A box that lays out its components one after another, in a row or a column, with a spacing
 * between them; gaps of fixed length and springs that take the free room can be put between
 * components. The alignments place the components along and across the box. Gaps and springs are
 * laid out as spacers, children of the box like its components.
 */
public class LayoutBox extends Component implements ContentNode, LayoutNode, View {
    /** The free room a spring takes, shared with the other springs. */
    public static final Object SPRING = new Object();

    private final boolean horizontal;
    private final List<Object> slots = new ArrayList<>();
    private final List<Component> children = new ArrayList<>();
    /** The components, and the spacers of the gaps and springs, in order along the box. */
    private final List<Component> laid = new ArrayList<>();
    private boolean expand;
    private long spacing;
    private int alignment;
    private float crossAlignment;
    private float childAlignment;
    private float verticalAlignment;
    private float weight;
    private Object preferredHeight;

    protected LayoutBox(boolean horizontal, long spacing) {
        this.horizontal = horizontal;
        this.spacing = spacing;
    }

    public static LayoutBox row() {
        return new LayoutBox(true, 0);
    }

    public static LayoutBox column() {
        return new LayoutBox(false, 0);
    }

    /** A row with the spacing. */
    public static LayoutBox create(int spacing) {
        return new LayoutBox(true, spacing);
    }

    public static LayoutBox ofSize(int spacing) {
        return new LayoutBox(false, spacing);
    }

    public static LayoutBox newInstance() {
        return new LayoutBox(true, 0);
    }

    public static LayoutBox createHorizontal(int spacing) {
        return new LayoutBox(true, spacing);
    }

    public static LayoutBox createVertical(int spacing) {
        return new LayoutBox(false, spacing);
    }

    /** A row with the spacing holding the components. */
    public static LayoutBox of(int spacing, Component... components) {
        final LayoutBox box = new LayoutBox(true, spacing);
        for (Component component : components) {
            box.add(component);
        }
        return box;
    }

    public static LayoutBox createColumn(int spacing, Component... components) {
        final LayoutBox box = new LayoutBox(false, spacing);
        for (Component component : components) {
            box.add(component);
        }
        return box;
    }

    public void add(Component child) {
        children.add(child);
        child.setParent(this);
        slots.add(child);
        laid.add(child);
    }

    /** A spacer of the length along the box, or one that takes the free room. */
    private void addSpacer(long length, boolean spring) {
        final Spacer spacer = Spacer.create();
        spacer.setNaturalSize(horizontal ? new com.drarovan.base.geom.LongSize(length, 0)
            : new com.drarovan.base.geom.LongSize(0, length));
        if (spring) {
            spacer.setWeight(1.0f);
        }
        spacer.setParent(this);
        laid.add(spacer);
    }

    /** The components one after another along the box, spacing apart, and the gaps between them. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(laid, !horizontal, spacing);
    }

    /**
     * Lays the components out along the box: the free room goes to the springs and to the
     * components that fill along the box or have a weight, or else places them by the alignment;
     * across the box each sits by its own alignment.
     */
    @Override
    protected void layoutContent() {
        layoutInLine(laid, !horizontal, spacing, alignment == 1 ? 0.5f : alignment == 2 ? 1.0f : 0.0f, -1.0f, 0, 0,
            getWidth(), getHeight());
    }

    public List<Component> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Whether the box takes the free room of its parent. */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }

    /** A gap of the length after what was added so far. */
    public void addGap(long length) {
        slots.add(Long.valueOf(length));
        addSpacer(length, false);
    }

    public void addSpacing(long length) {
        addGap(length);
    }

    public void addSpring() {
        slots.add(SPRING);
        addSpacer(0, true);
    }

    public void addFiller() {
        addSpring();
    }

    /** The components, gap lengths (Long) and springs ({@link #SPRING}) in order. */
    public List<Object> getSlots() {
        return Collections.unmodifiableList(slots);
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setSpacing(long spacing) {
        this.spacing = spacing;
    }

    public long getSpacing() {
        return spacing;
    }

    /** Where the components sit along the box: 0 start, 1 center, 2 end, 3 spread. */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignmentMode() {
        return alignment;
    }

    /** Where the components sit across the box, from 0 (start) to 1 (end). */
    public void setCrossAlignment(float crossAlignment) {
        this.crossAlignment = crossAlignment;
    }

    public float getCrossAlignment() {
        return crossAlignment;
    }

    public void setChildAlignment(float childAlignment) {
        this.childAlignment = childAlignment;
    }

    public float getChildAlignment() {
        return childAlignment;
    }

    public void setVerticalAlignment(float verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        super.setVerticalAlignment(verticalAlignment);
    }

    public float getVerticalAlignment() {
        return verticalAlignment;
    }

    /** The share of the parent's free room the box takes. */
    public void setWeight(float weight) {
        this.weight = weight;
        super.setWeight(weight);
    }

    public float getWeight() {
        return weight;
    }

    public void setPreferredHeight(Object preferredHeight) {
        this.preferredHeight = preferredHeight;
    }

    public Object getPreferredHeight() {
        return preferredHeight;
    }
}
