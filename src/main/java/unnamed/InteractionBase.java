package unnamed;

/**
 * Base of the interactions that hit-test a widget's items before deciding which drag action to
 * start; the widget walks its items through them as through any item visitor. The widget context
 * they test against has to be ready (laid out and attached) first.
 */
public abstract class InteractionBase extends com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor {

    /** Whether the widget context can be hit-tested now; true unless a subclass knows better. */
    public boolean isContextReady() {
        return true;
    }
}
