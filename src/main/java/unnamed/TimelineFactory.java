package unnamed;

/**
 * Widget registry factory (type id 9415, from the range 9401-9449 taken for the registry's
 * written factories): builds a row the timeline's parts are laid out in.
 */
public class TimelineFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9415;
    }

    @Override
    public String getName() {
        return "Timeline";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return StripLayout.horizontal(0);
    }
}
