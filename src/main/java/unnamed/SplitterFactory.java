package unnamed;

/**
 * Widget registry factory (type id 9412, from the range 9401-9449 taken for the registry's
 * written factories): builds a row the split parts are laid out in.
 */
public class SplitterFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9412;
    }

    @Override
    public String getName() {
        return "Splitter";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return StripLayout.horizontal(0);
    }
}
