package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays its children out in a row or a column, with a spacing between them; gaps and fillers take
 * space, and a new line starts another row of a column of rows.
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
    }

    public void addChild(Object child) {
        add(child);
    }

    public void addFiller() {
        children.add(FILLER);
    }

    public void addGap(long size) {
        children.add(new Gap(size));
    }

    public void newLine() {
        children.add(LINE_BREAK);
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
    }

    /**
     * Where the children sit across the stack, from 0 (start) to 1 (end).
     */
    public void setAlignment(float alignment) {
        this.alignment = alignment;
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
    }

    public void setFillBackground(boolean fillBackground) {
        this.fillBackground = fillBackground;
    }

    public void setHeightRule(FixedSize heightRule) {
        this.heightRule = heightRule;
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
