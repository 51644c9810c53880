/*
 * Combines ExtendedVisitor, ClipItem and ItemContext into one type, adding nothing.
 */
package unnamed;

public interface PanelHost extends ExtendedVisitor, ClipItem, ItemContext {
}
