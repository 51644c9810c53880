package unnamed;

/**
 * An element of a view: a view widget as its view type looks it up (AbstractViewWidget.getWidget),
 * seen as a view base, a timeline and a group.
 */
public abstract class ViewElement extends AbstractViewWidget implements com.drarovan.ramona.core.Context2, EditorRef, Timeline {
}
