package unnamed;

/**
 * How a labelled row is laid out: how its label fills the row, over how many columns, whether the
 * label is shown, the view of the label and its tooltip (either may be null).
 */
public class LabelConfig {
    private final FillMode fillMode;
    private final int columns;
    private final boolean labelShown;
    private final Component view;
    private final String tooltip;

    public LabelConfig(final FillMode fillMode, final int columns, final boolean labelShown, final Component view,
            final String tooltip) {
        this.fillMode = fillMode;
        this.columns = columns;
        this.labelShown = labelShown;
        this.view = view;
        this.tooltip = tooltip;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public int getColumns() {
        return columns;
    }

    public boolean isLabelShown() {
        return labelShown;
    }

    public Component getView() {
        return view;
    }

    public String getTooltip() {
        return tooltip;
    }
}
