package unnamed;

/**
 * A stack of cards, of which the one shown is visible: the cards added are its children, each
 * placed in the whole area of the stack by its size rules and alignment. A stack that fills what
 * it has available takes the whole room its parent gives it.
 */
public class CardStack extends WidgetNode {
    private boolean fillAvailable;
    private float horizontalAlignment;
    private FillStyle style;

    public CardStack() {
    }

    public void add(CellGrid gridPanel) {
        addCard(gridPanel);
    }

    public void add(Box box) {
        addCard(box);
    }

    private void addCard(Component card) {
        card.setParent(this);
        card.setVisible(card == shown);
    }

    public void setFillAvailable(boolean flag) {
        this.fillAvailable = flag;
        setFillParent(flag);
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
        super.setHorizontalAlignment(factor);
    }

    public void setStyle(FillStyle fillStyle) {
        this.style = fillStyle;
    }

    private WidgetNode shown;

    /** Shows the card (one of those added) in place of the one shown before. */
    public void show(WidgetNode card) {
        this.shown = card;
        for (final Component c : getChildComponents()) {
            c.setVisible(c == card);
        }
    }

    @Override
    protected void layoutChildren() {
        for (final Component card : getChildComponents()) {
            placeChild(card, 0, 0, getWidth(), getHeight());
        }
    }

    public static CardStack create() {
        return new CardStack();
    }
}
