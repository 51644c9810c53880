package unnamed;

/**
 * What a lane is walked with when it is rendered: a renderer that paints its items or a visitor
 * that hit-tests them. Both kinds are handed the same items in the same order.
 */
public interface RenderVisitor extends NoteInsertSpec, Drawable {
}
