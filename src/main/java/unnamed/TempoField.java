package unnamed;

/**
 * The tempo readout of a transport: a value field that shows the tempo of its source and follows
 * its changes.
 */
public class TempoField extends Component {

    private final ValueField field = ValueField.create();
    private final EventListener sourceListener = event -> showSourceValue();
    private Object source;

    protected TempoField() {
        setContent(field);
    }

    public static TempoField create() {
        return new TempoField();
    }

    /** Shows the tempo of the source (a number, or a value holding one) from now on. */
    public void setSource(Object source) {
        if (this.source instanceof Listenable) {
            ((Listenable) this.source).removeListener(sourceListener);
        }
        this.source = source;
        if (source instanceof Listenable) {
            ((Listenable) source).addListener(sourceListener);
        }
        showSourceValue();
    }

    public Object getSource() {
        return source;
    }

    /** The field that shows the tempo. */
    public ValueField getField() {
        return field;
    }

    public void setDisplayFont(Object font) {
        field.setDisplayFont(font);
    }

    private void showSourceValue() {
        final Object value = source instanceof Listenable ? ((Listenable) source).getValue() : source;
        if (value instanceof Number) {
            field.setDoubleValue(((Number) value).doubleValue());
        }
    }
}
