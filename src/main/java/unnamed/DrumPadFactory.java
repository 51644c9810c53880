package unnamed;

/**
 * Widget registry factory (type id 9419, from the range 9401-9449 taken for the registry's
 * written factories): builds a grid the pads are put in.
 */
public class DrumPadFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9419;
    }

    @Override
    public String getName() {
        return "Drum pads";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return CellGrid.create();
    }
}
