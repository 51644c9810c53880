package unnamed;

/**
 * Serial field widget, as its callers build and set it up.
 */
public class SerialField extends Component {
    private ValueListener valueListener;
    private String serial;
    private String text;
    private FieldStyles style;

    public SerialField() {
    }

    public void addListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public String getSerial() {
        return serial;
    }

    /** The serial as typed into the field. */
    public String getText() {
        return text;
    }

    public void setStyle(FieldStyles fieldStyles) {
        this.style = fieldStyles;
    }

    public static SerialField create() {
        return new SerialField();
    }
}
