/*
 * Keeps a colour, font style, plain text and an optional LabelValue as settable fields; either
 * constructor or its matching static create builds one, and no shown member reads the fields back.
 */
package unnamed;

/**
 * Label widget widget, as its callers build and set it up.
 */
public class LabelWidget extends Component {
    private Color2 color;
    private FontStyle fontStyle;
    private String text;
    /**
     * Null after the no-argument constructor; setText never touches it, so the two texts can
     * differ.
     */
    private LabelValue labelValue;

    public LabelWidget() {
    }

    public LabelWidget(LabelValue labelValue) {
        this.labelValue = labelValue;
    }

    public void setColor(Color2 color2) {
        this.color = color2;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static LabelWidget create() {
        return new LabelWidget();
    }

    public static LabelWidget create(LabelValue labelValue) {
        return new LabelWidget(labelValue);
    }
}
