package unnamed;

/** Marker for the widget view kind; the code names it only as a type. */
public interface WidgetView
{
}
