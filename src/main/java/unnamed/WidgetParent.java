package unnamed;

/**
 * What a widget sits in: another widget or a window.
 */
public interface WidgetParent
{
}
