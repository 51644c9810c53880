package unnamed;

/**
 * Adds no members of its own; it only extends WidgetExtension.
 */
public interface Extension25 extends WidgetExtension
{
}
