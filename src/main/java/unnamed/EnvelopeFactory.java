package unnamed;

/**
 * Widget registry factory (type id 9414, from the range 9401-9449 taken for the registry's
 * written factories): builds the curve of an envelope item, or a label for any other item.
 */
public class EnvelopeFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9414;
    }

    @Override
    public String getName() {
        return "Envelope";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return value instanceof EnvelopeModel ? EnvelopeCurveWidget.create((EnvelopeModel) value, listener) : TextLabel.create(textOf(value));
    }
}
