package unnamed;

/**
 * Widget registry factory (type id 9418, from the range 9401-9449 taken for the registry's
 * written factories): builds a keyboard named after the item.
 */
public class PianoKeysFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9418;
    }

    @Override
    public String getName() {
        return "Piano keys";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return KeyboardView.create(textOf(value));
    }
}
