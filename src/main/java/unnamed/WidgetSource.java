package unnamed;

/**
 * A source of widgets: the root and the pending state that the widgets are collected from, the
 * number of them, its owner and the services it offers.
 */
public interface WidgetSource {

    Object getRoot();

    Object getPendingState();

    int getCount();

    ParameterOwner getOwner();

    /** The service of the given class, or null. */
    Object getService(Class type);
}
