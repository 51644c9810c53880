package unnamed;

/**
 * Widget registry factory (type id 9402, from the range 9401-9449 taken for the registry's
 * written factories): builds a text input holding the item's text.
 */
public class TextFieldFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9402;
    }

    @Override
    public String getName() {
        return "Text field";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return textInput(value);
    }

    private static TextInput textInput(final Value value) {
        final TextInput input = TextInput.create();
        input.setText(textOf(value));
        return input;
    }
}
