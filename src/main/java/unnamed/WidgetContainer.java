/*
 * Joins Container and ContentRef into one type without adding members.
 */
package unnamed;

public interface WidgetContainer extends Container, ContentRef
{
}
