/*
 * Adds nothing to ElementSource; it only gives these sources a type of their own.
 */
package unnamed;

public interface PanelItemSource extends ElementSource
{
}
