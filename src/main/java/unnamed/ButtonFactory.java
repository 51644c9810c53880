package unnamed;

/**
 * Widget registry factory (type id 9401, from the range 9401-9449 taken for the registry's
 * written factories): builds a button labelled with the item's text.
 */
public class ButtonFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9401;
    }

    @Override
    public String getName() {
        return "Button";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ControlPainter.create(textOf(value));
    }
}
