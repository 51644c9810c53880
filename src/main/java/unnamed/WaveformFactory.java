package unnamed;

/**
 * Widget registry factory (type id 9416, from the range 9401-9449 taken for the registry's
 * written factories): builds a curve view of the item's waveform.
 */
public class WaveformFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9416;
    }

    @Override
    public String getName() {
        return "Waveform";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return CurveView.create(value.getKey());
    }
}
