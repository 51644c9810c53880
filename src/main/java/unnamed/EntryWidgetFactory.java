package unnamed;

/**
 * Builds the widget of a parameter entry.
 */
public interface EntryWidgetFactory
{
}
