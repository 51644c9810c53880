package unnamed;

/**
 * Name label widget, as its callers build and set it up.
 */
public class NameLabel extends Component {
    private final SvgIcon text = new SvgIcon("");
    private final TextLabel label;
    private TextValue textValue;
    private TextValue textValue1;

    public NameLabel(TextValue textValue, TextValue textValue1) {
        this.textValue = textValue;
        this.textValue1 = textValue1;
        this.label = textValue != null ? TextLabel.withLabel(textValue) : TextLabel.create();
        this.label.setParent(this);
    }

    /** The label that shows the (first) name. */
    public TextLabel getLabel() {
        return label;
    }

    public static NameLabel create(TextValue textValue, TextValue textValue1) {
        return new NameLabel(textValue, textValue1);
    }

    /** A label showing one name, with no second line. */
    public static NameLabel create(TextValue textValue) {
        return new NameLabel(textValue, null);
    }

    private ChangeEvent2 color;

    /** The colour the name is drawn in. */
    public void setColor(ChangeEvent2 color) {
        this.color = color;
        repaint();
    }

    public ChangeEvent2 getColor() {
        return color;
    }

    /** The font the name is drawn in; null keeps the label's own. */
    public void setFont(Object font) {
        label.setFont(font);
        repaint();
    }

    /** Appends a part to the label's text; a value part follows its changes. */
    public void append(Object part) {
        text.append(part);
        repaint();
    }

    public SvgIcon getText() {
        return text;
    }
}
