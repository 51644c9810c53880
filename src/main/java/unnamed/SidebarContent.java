package unnamed;

/**
 * The content beside a dialog's sidebar: one of its cards at a time, in the order they were added
 * (the first card shown until another is chosen).
 */
public class SidebarContent extends Component {
    private final java.util.List<Component> cards = new java.util.ArrayList<Component>();
    private int value;

    public SidebarContent() {
    }

    public void add(Component component) {
        cards.add(component);
        if (cards.size() == 1) {
            showCard(0);
        }
    }

    /** Shows the card of that number. */
    public void showCard(int value) {
        this.value = value;
        setContent(cards.get(value));
    }

    public static SidebarContent create() {
        return new SidebarContent();
    }
}
