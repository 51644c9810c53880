package unnamed;

/**
 * Widget registry factory (type id 9439, from the range 9401-9449 taken for the registry's
 * written factories): builds a label showing the clip item's text.
 */
public class ClipCellFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9439;
    }

    @Override
    public String getName() {
        return "Clip";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return TextLabel.create(textOf(value));
    }
}
