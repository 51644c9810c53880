/*
 * Builds a panel from one of three sets of parts: group takes two icon buttons around a toggle
 * button, and the two stack overloads take a card and plain panel, or a plain panel, split panel
 * and zoom pane. Further children are appended in call order by the add overloads, and addGap
 * stores a single gap amount.
 */
package unnamed;

/**
 * Flex panel widget, as its callers build and set it up.
 */
public class FlexPanel extends Component {
    /**
     * Holds only children added later, in the order of the add calls; the parts passed at
     * construction stay in their own fields.
     */
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    /**
     * Only the last gap passed to addGap is kept, since each call overwrites it.
     */
    private long amount;
    private int value;
    private CardPanel cardPanel;
    private PlainPanel plainPanel;
    private SplitPanel splitPanel;
    private ZoomPane zoomPane;
    private IconButton iconButton;
    private ToggleButton toggleButton;
    private IconButton iconButton3;

    /**
     * Each constructor fills only the fields of its own set of parts, leaving the others null.
     */
    public FlexPanel(int value, CardPanel cardPanel, PlainPanel plainPanel) {
        this.value = value;
        this.cardPanel = cardPanel;
        this.plainPanel = plainPanel;
    }

    public FlexPanel(int value, PlainPanel plainPanel, SplitPanel splitPanel, ZoomPane zoomPane) {
        this.value = value;
        this.plainPanel = plainPanel;
        this.splitPanel = splitPanel;
        this.zoomPane = zoomPane;
    }

    public FlexPanel(int value, IconButton iconButton, ToggleButton toggleButton, IconButton iconButton3) {
        this.value = value;
        this.iconButton = iconButton;
        this.toggleButton = toggleButton;
        this.iconButton3 = iconButton3;
    }

    public void add(ToggleButton toggleButton) {
        children.add(toggleButton);
    }

    public void add(TextInput textInput) {
        children.add(textInput);
    }

    /** Adds a child widget, such as a group of buttons, after the others. */
    public void add(Component child) {
        children.add(child);
    }

    public void addGap(long amount) {
        this.amount = amount;
    }

    /**
     * The factories only forward to the matching constructor; the two stack overloads are told
     * apart by the kinds of panel passed.
     */
    public static FlexPanel group(int value, IconButton iconButton, ToggleButton toggleButton, IconButton iconButton3) {
        return new FlexPanel(value, iconButton, toggleButton, iconButton3);
    }

    public static FlexPanel stack(int value, CardPanel cardPanel, PlainPanel plainPanel) {
        return new FlexPanel(value, cardPanel, plainPanel);
    }

    public static FlexPanel stack(int value, PlainPanel plainPanel, SplitPanel splitPanel, ZoomPane zoomPane) {
        return new FlexPanel(value, plainPanel, splitPanel, zoomPane);
    }
}
