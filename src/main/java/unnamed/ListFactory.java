package unnamed;

/**
 * Widget registry factory (type id 9411, from the range 9401-9449 taken for the registry's
 * written factories): builds a list.
 */
public class ListFactory extends WidgetFactory {

    /** The factory as the element type of list properties (PolyphonicNoteTimeline's timelines). */
    public static final ListFactory INSTANCE = new ListFactory();

    @Override
    public int getTypeId() {
        return 9411;
    }

    @Override
    public String getName() {
        return "List";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ListWidget.create();
    }
}
