package unnamed;

/**
 * Widget registry factory (type id 9432, from the range 9401-9449 taken for the registry's
 * written factories): builds a toggle button.
 */
public class SwitchFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9432;
    }

    @Override
    public String getName() {
        return "Switch";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ToggleButton.create();
    }
}
