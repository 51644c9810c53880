package unnamed;

/**
 * Widget registry factory (type id 9408, from the range 9401-9449 taken for the registry's
 * written factories): builds a combo box.
 */
public class ComboBoxFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9408;
    }

    @Override
    public String getName() {
        return "Combo box";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ComboBox.create();
    }
}
