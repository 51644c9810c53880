package unnamed;

/**
 * A button that shows a text: the text of its content value, which it follows.
 */
public class LabelButton extends Component {

    private final TextLabel label = TextLabel.create("");
    private final ValueCell content = new ValueCell("");

    protected LabelButton() {
        content.addListener(event -> {
            final Object value = content.getValue();
            label.setText(value == null ? "" : String.valueOf(value));
        });
        setContent(label);
    }

    public static LabelButton create() {
        return new LabelButton();
    }

    /** The value whose text the button shows. */
    public ValueCell content() {
        return content;
    }

    public void setFontStyle(String fontStyle) {
        label.setFontStyle(fontStyle);
    }

    public void setColor(Color2 color) {
        label.setColor(color);
    }
}
