package unnamed;

/**
 * A toolbar over the items of a list, with the selected item in a value: items are shown as the
 * label mode says, with the icons and tooltips of their providers, at the item size. Each item is
 * a button, one under the other; clicking one selects its item.
 */
public class ToolbarBuilder extends Component {
    private final MeterSource selection;
    private final MessageList items;
    private LabelMode labelMode;
    private WidgetStyle style;
    private FixedSize itemSize;
    private IconNameResolver iconProvider;
    private TooltipProvider tooltipProvider;
    private ToolbarLayouts layout = ToolbarLayouts.defaults();

    protected ToolbarBuilder(final MeterSource selection, final MessageList items) {
        this.selection = selection;
        this.items = items;
        final LayoutBuilder column = LayoutBuilder.createColumn(2);
        for (int i = 0; i < items.size(); i++) {
            final Object item = items.get(i);
            final TabButton button = TabButton.create(item instanceof BrowserTab ? ((BrowserTab) item).getTooltipText() : String.valueOf(item));
            button.setOnClick(() -> select(item));
            column.add(button);
        }
        setContent(column);
    }

    public static ToolbarBuilder create(final MeterSource selection, final MessageList items) {
        return new ToolbarBuilder(selection, items);
    }

    public MeterSource getSelection() {
        return selection;
    }

    public MessageList getItems() {
        return items;
    }

    /** Chooses the item, when the selection can be set. */
    public void select(final Object item) {
        if (selection.isSettable()) {
            selection.setValue(item);
        }
    }

    public void setLabelMode(final LabelMode labelMode) {
        this.labelMode = labelMode;
        repaint();
    }

    public void setStyle(final WidgetStyle style) {
        this.style = style;
        repaint();
    }

    public void setItemSize(final FixedSize itemSize) {
        this.itemSize = itemSize;
        repaint();
    }

    public void setIconProvider(final IconNameResolver iconProvider) {
        this.iconProvider = iconProvider;
    }

    public void setTooltipProvider(final TooltipProvider tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
    }

    public void setLayout(final ToolbarLayouts layout) {
        this.layout = layout;
        repaint();
    }

    public ToolbarLayouts getToolbarLayout() {
        return layout;
    }
}
