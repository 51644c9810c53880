package unnamed;

/**
 * Card stack widget, as its callers build and set it up.
 */
public class CardStack extends WidgetNode {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private boolean fillAvailable;
    private float horizontalAlignment;
    private FillStyle style;

    public CardStack() {
    }

    public void add(CellGrid gridPanel) {
        children.add(gridPanel);
    }

    public void add(Box box) {
        children.add(box);
    }

    public void setFillAvailable(boolean flag) {
        this.fillAvailable = flag;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
    }

    public void setStyle(FillStyle fillStyle) {
        this.style = fillStyle;
    }

    private WidgetNode shown;

    /** Shows the card (one of those added) in place of the one shown before. */
    public void show(WidgetNode card) {
        this.shown = card;
        setContent(card);
    }

    public static CardStack create() {
        return new CardStack();
    }
}
