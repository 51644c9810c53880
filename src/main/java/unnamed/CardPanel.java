package unnamed;

/**
 * Card panel widget, as its callers build and set it up.
 */
public class CardPanel extends Component {
    private LayoutHints layoutHint;
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private boolean animated;
    private int selectedIndex;

    public CardPanel() {
    }

    public void add(ModulatorView modulatorView) {
        children.add(modulatorView);
    }

    /** Adds the card of a note view (the grid panel's name card), after the cards already added. */
    public void add(NoteView noteView) {
        children.add(noteView);
    }

    public void setAnimated(boolean flag) {
        this.animated = flag;
    }

    public void setSelectedIndex(int value) {
        this.selectedIndex = value;
    }

    public static CardPanel create() {
        return new CardPanel();
    }

    public void setLayoutHint(LayoutHints layoutHint) {
        this.layoutHint = layoutHint;
        repaint();
    }
}
