package unnamed;

/**
 * Widget registry factory (type id 9420, from the range 9401-9449 taken for the registry's
 * written factories): builds a grid of cells.
 */
public class GridFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9420;
    }

    @Override
    public String getName() {
        return "Grid";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return CellGrid.create();
    }
}
