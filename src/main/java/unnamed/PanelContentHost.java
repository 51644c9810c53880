/*
 * Adds nothing to ContentSource; it only gives these sources a type of their own.
 */
package unnamed;

public interface PanelContentHost extends ContentSource
{
}
