package unnamed;

/**
 * Widget registry factory (type id 9433, from the range 9401-9449 taken for the registry's
 * written factories): builds a label showing the item's text.
 */
public class ToolTipFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9433;
    }

    @Override
    public String getName() {
        return "Tool tip";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return TextLabel.create(textOf(value));
    }
}
