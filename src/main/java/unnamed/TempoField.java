package unnamed;

import com.drarovan.flt.control_surface.values.RangedValueTarget;

/**
 * The tempo readout of a transport: a value field that shows the tempo of its source and follows
 * its changes. A tempo typed into it is set on a settable source, within the source's range when
 * it is a parameter's (the transport's tempo).
 */
public class TempoField extends Component {

    private final ValueField field = ValueField.create();
    private final EventListener sourceListener = event -> showSourceValue();
    private Object source;

    protected TempoField() {
        setContent(field);
        field.setEditable(true);
        field.addValueListener((ValueListener) event -> {
            if (!showing && source instanceof Listenable && ((Listenable) source).isSettable()) {
                ((Listenable) source).setValue(Double.valueOf(field.getValue()));
            }
        });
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
        showing = true;
        if (source instanceof RangedValueTarget) {
            field.setMinimum(((RangedValueTarget) source).normalizedValueToValue(0.0));
            field.setMaximum(((RangedValueTarget) source).normalizedValueToValue(1.0));
        }
        showing = false;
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

    /** Shows the source's tempo; only a tempo the user sets in the field goes back to the source. */
    private void showSourceValue() {
        final Object value = source instanceof Listenable ? ((Listenable) source).getValue() : source;
        if (value instanceof Number) {
            showing = true;
            field.setDoubleValue(((Number) value).doubleValue());
            showing = false;
        }
    }

    /** Whether the field is being set to show the source (not by the user). */
    private boolean showing;
}
