package unnamed;

/**
 * Builds a text button: its text and icon, and the item it runs. The builder is itself the button.
 */
public class ButtonBuilder extends IconButtonBuilder {
    private final String text;
    private Item item;
    private Alignment alignment = Alignment.CENTER;

    protected ButtonBuilder(final String text) {
        this.text = text;
    }

    public static ButtonBuilder create(final String text) {
        return new ButtonBuilder(text);
    }

    public String getText() {
        return text;
    }

    public void setItem(final Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }

    public Alignment getTextAlignment() {
        return alignment;
    }
}
