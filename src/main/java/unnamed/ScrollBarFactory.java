package unnamed;

/**
 * Widget registry factory (type id 9405, from the range 9401-9449 taken for the registry's
 * written factories): builds a scroll bar of the standard thickness, scrolling nothing until a target is set.
 */
public class ScrollBarFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9405;
    }

    @Override
    public String getName() {
        return "Scroll bar";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ScrollBar.create(8, null);
    }
}
