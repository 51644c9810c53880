package unnamed;

/**
 * Widget registry factory (type id 9417, from the range 9401-9449 taken for the registry's
 * written factories): builds a curve view of the item.
 */
public class SpectrumFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9417;
    }

    @Override
    public String getName() {
        return "Spectrum";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return CurveView.create(value.getKey());
    }
}
