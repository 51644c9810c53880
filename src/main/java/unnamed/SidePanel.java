package unnamed;

import com.drarovan.base.geom.Side;

/**
 * A panel docked to a side of a window. A collapsible one can be folded away; whether it is
 * expanded and whether it is visible can be bound.
 */
public class SidePanel extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final BooleanSetting2 visibleBinding = new BooleanSetting2(true);
    private final BooleanSetting2 expanded = new BooleanSetting2(true);
    private Object side;
    private boolean collapsible;
    private boolean resizable;
    private boolean scrollable = true;
    private boolean showsHandle = true;
    private float margin;
    private float spacing;
    /** The title shown above the panel's content. */
    private final TextLabel header = TextLabel.create("");

    public static SidePanel create(Component content, Side side) {
        final SidePanel panel = new SidePanel(side);
        panel.setContent(content);
        return panel;
    }

    public static SidePanel create(SideKind side) {
        return new SidePanel(side);
    }

    public static SidePanel create(PanelSide side) {
        return new SidePanel(side);
    }

    protected SidePanel(Object side) {
        this.side = side;
        visibleBinding.addListener(event -> setVisible(visibleBinding.getBoolValue()));
        expanded.addListener(event -> repaint());
    }

    /** Makes the binding follow the source. */
    public static void bind(BooleanSetting2 binding, Listenable source) {
        binding.setBoolValue(source.getBoolValue());
        source.addListener(event -> binding.setBoolValue(source.getBoolValue()));
    }

    public Object getSide() {
        return side;
    }

    public BooleanSetting2 getVisibleBinding() {
        return visibleBinding;
    }

    public TextLabel getHeader() {
        return header;
    }

    /** Whether the handle that resizes or folds the panel is shown. */
    public void setShowsHandle(boolean showsHandle) {
        this.showsHandle = showsHandle;
        repaint();
    }

    /** The space around the panel's content. */
    public void setMargin(float margin) {
        this.margin = margin;
        repaint();
    }

    /** The space between the header and the content. */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        repaint();
    }

    public BooleanSetting2 expandedProperty() {
        return expanded;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
        if (!collapsible)
            expanded.setBoolValue(true);
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
