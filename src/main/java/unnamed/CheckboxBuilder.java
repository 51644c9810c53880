package unnamed;

/**
 * Builds one check box of a panel: its label, style and size are collected first; build() makes
 * the check box once and puts it into this slot.
 */
public class CheckboxBuilder extends Component {

    private String label;
    private StyleProvider style = StyleProvider.get();
    private LayoutPolicy size = DefaultSize.get();
    private CheckBox checkBox;

    protected CheckboxBuilder(String label) {
        this.label = label;
    }

    public static CheckboxBuilder create(String label) {
        return new CheckboxBuilder(label);
    }

    /** A check box whose label is set later. */
    public static CheckboxBuilder createEmpty() {
        return new CheckboxBuilder(null);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setStyle(StyleProvider style) {
        this.style = style;
    }

    public StyleProvider getStyle() {
        return style;
    }

    public void setSize(LayoutPolicy size) {
        this.size = size;
    }

    public LayoutPolicy getSize() {
        return size;
    }

    /**
     * Makes the check box from what was set, the first time it is asked for, and shows it in this
     * slot; later calls return the same check box.
     */
    public CheckBox build() {
        if (checkBox == null) {
            checkBox = label == null ? CheckBox.create() : CheckBox.withText(label);
            setContent(checkBox);
        }
        return checkBox;
    }
}
