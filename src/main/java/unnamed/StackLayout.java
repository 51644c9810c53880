package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays its children out in a row or a column, with a spacing between them; gaps and fillers take
 * space, and a new line starts another row of a column of rows (another column of a row of
 * columns). The child components are the stack's children; each gap and filler is a spacer child
 * of its own, the filler taking the room the others leave.
 */
public class StackLayout extends ContainerWidget {

    /**
     * Space of a given size between two children.
     */
    public static final class Gap {
        private final long size;

        Gap(long size) {
            this.size = size;
        }

        public long getSize() {
            return size;
        }
    }

    /**
     * What describes the stack to whoever inspects the widget tree: its name.
     */
    public static final class Descriptor {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Space that takes what the children leave.
     */
    public static final Object FILLER = new Object();

    /**
     * Ends the current row.
     */
    public static final Object LINE_BREAK = new Object();

    private final boolean horizontal;
    private final List<Object> children = new ArrayList<>();
    private int spacing;
    private float alignment;
    private boolean clipping = true;
    private boolean fillBackground;
    private FixedSize heightRule;
    private boolean fitToContent;
    private final Descriptor descriptor = new Descriptor();

    protected StackLayout(boolean horizontal, int spacing) {
        this.horizontal = horizontal;
        this.spacing = spacing;
    }

    public static StackLayout create() {
        return new StackLayout(false, 0);
    }

    public static StackLayout create(int spacing) {
        return new StackLayout(false, spacing);
    }

    /**
     * A stack in the given orientation: horizontal when it names "HORIZONTAL".
     */
    public static StackLayout create(Object orientation) {
        return new StackLayout("HORIZONTAL".equalsIgnoreCase(String.valueOf(orientation)), 0);
    }

    /**
     * A column with the given spacing and children.
     */
    public static StackLayout create(int spacing, Object... children) {
        final StackLayout layout = new StackLayout(false, spacing);
        for (Object child : children)
            layout.add(child);
        return layout;
    }

    public static StackLayout createRow() {
        return new StackLayout(true, 0);
    }

    public static StackLayout createWithSpacing(int spacing) {
        return new StackLayout(false, spacing);
    }

    public static StackLayout withSpacing(int spacing) {
        return new StackLayout(false, spacing);
    }

    public static StackLayout horizontal(int spacing) {
        return new StackLayout(true, spacing);
    }

    public static StackLayout vertical() {
        return new StackLayout(false, 0);
    }

    public static StackLayout row(int spacing, Object[] children) {
        final StackLayout layout = new StackLayout(true, spacing);
        for (Object child : children)
            layout.add(child);
        return layout;
    }

    public static StackLayout column(int spacing, Object first, Object second) {
        return create(spacing, first, second);
    }

    public void add(Object child) {
        children.add(child);
        if (child == FILLER || child instanceof Gap) {
            final Spacer spacer = Spacer.create();
            final long size = child instanceof Gap ? ((Gap) child).getSize() : 0;
            spacer.setNaturalSize(horizontal ? new com.drarovan.base.geom.LongSize(size, 0) : new com.drarovan.base.geom.LongSize(0, size));
            if (child == FILLER) {
                spacer.setWeight(1.0f);
            }
            laid.add(spacer);
            spacer.setParent(this);
        } else if (child instanceof Component) {
            laid.add(child);
            ((Component) child).setParent(this);
        } else if (child == LINE_BREAK) {
            laid.add(child);
            requestLayout();
        }
    }

    /** The children as they are laid out: components (spacers for gaps and fillers) and line breaks. */
    private final List<Object> laid = new ArrayList<>();

    /** The lines of the stack: the components between two line breaks. */
    private List<List<Component>> lines() {
        final List<List<Component>> lines = new ArrayList<>();
        List<Component> line = new ArrayList<>();
        lines.add(line);
        for (final Object item : laid) {
            if (item == LINE_BREAK) {
                line = new ArrayList<>();
                lines.add(line);
            } else {
                line.add((Component) item);
            }
        }
        return lines;
    }

    /** Each line is laid out along the stack, spacing apart; the lines follow each other across it. */
    @Override
    protected void layoutChildren() {
        final List<List<Component>> lines = lines();
        long at = 0;
        for (final List<Component> line : lines) {
            final com.drarovan.base.geom.LongSize size = measureLine(line, !horizontal, spacing);
            final long across = lines.size() == 1 ? (horizontal ? getHeight() : getWidth())
                : Math.min(horizontal ? size.getHeight() : size.getWidth(), Math.max(0, (horizontal ? getHeight() : getWidth()) - at));
            if (horizontal) {
                layoutInLine(line, false, spacing, 0.0f, alignment, 0, at, getWidth(), across);
            } else {
                layoutInLine(line, true, spacing, 0.0f, alignment, at, 0, across, getHeight());
            }
            at += across + spacing;
        }
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        long along = 0;
        long across = 0;
        for (final List<Component> line : lines()) {
            final com.drarovan.base.geom.LongSize size = measureLine(line, !horizontal, spacing);
            along = Math.max(along, horizontal ? size.getWidth() : size.getHeight());
            across += (across > 0 ? spacing : 0) + (horizontal ? size.getHeight() : size.getWidth());
        }
        return horizontal ? new com.drarovan.base.geom.LongSize(along, across) : new com.drarovan.base.geom.LongSize(across, along);
    }

    public void addChild(Object child) {
        add(child);
    }

    public void addFiller() {
        add(FILLER);
    }

    public void addGap(long size) {
        add(new Gap(size));
    }

    public void newLine() {
        add(LINE_BREAK);
    }

    public List<Object> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    /**
     * Where the children sit across the stack, from 0 (start) to 1 (end).
     */
    public void setAlignment(float alignment) {
        this.alignment = alignment;
        requestLayout();
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
    }

    public void setFillBackground(boolean fillBackground) {
        this.fillBackground = fillBackground;
    }

    public void setHeightRule(FixedSize heightRule) {
        this.heightRule = heightRule;
        setHeight((SizePolicy) heightRule);
    }

    /**
     * Makes the stack as large as its children need, and no larger.
     */
    public void fitToContent() {
        this.fitToContent = true;
    }

    public Descriptor getDescriptor() {
        return descriptor;
    }
}
