package unnamed;

/**
 * A panel built once from its content: the widget is set up and laid out before children are
 * added, the built layout becomes its root component, overlays are bound to images in it, and its
 * buttons run window actions.
 */
public abstract class ContentPanelBase extends AbstractTimelineBase {

    protected ContentPanelBase() {
    }

    /** Sets the widget up before its content is built. */
    protected void initWidget() {
        initialize();
    }

    /** The base layout: the panel takes the whole width it is given. */
    protected void buildLayout() {
        setFillWidth(true);
    }

    /** Shows the built layout as the panel's content. */
    protected void setRootComponent(Component root) {
        setContent(root);
    }

    /** Runs the action a button of the panel stands for. */
    protected void runAction(ToggleWindowAction action) {
        if (action != null) {
            action.execute();
        }
    }

    /** Keeps the image target following the overlay's value. */
    protected void attachOverlay(Object target, Listenable overlay) {
        if (target instanceof Listenable) {
            bind((Listenable) target, overlay);
        }
    }
}
