package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The context a timeline widget works in: the enclosing context, the edit session, the value
 * and view ranges and the peer device of its content. Its enclosing context is its parent node,
 * so a document node (a clip track) can be a timeline context.
 */
public interface TimelineContext extends TimelineHost, EditorContext, com.drarovan.ramona.core.ModelNode {
  /** The root context that all timeline widgets share. */
  TimelineContext INSTANCE = new Root();

  /** The enclosing context, or null for the root. */
  @Override
  TimelineContext getParent();

  EditSession getEditSession();

  ValueRange getValueRange();

  ValueRange getViewRange();

  Group getGroup();

  Device2 getPeerContext();

  /** The widget that shows a context; a timeline widget is its own context. */
  default Object widgetFor(Context2 context) {
    return context;
  }

  /** The ruler container the context lies in: itself when it is one, else the nearest above it. */
  default RulerContainer getTarget() {
    for (TimelineContext context = this; context != null; context = context.getParent()) {
      if (context instanceof RulerContainer) {
        return (RulerContainer) context;
      }
    }
    return null;
  }

  /** The nearest of this context and those above it that is of the type, or null. */
  default Object getObject(Class type) {
    for (TimelineContext context = this; context != null; context = context.getParent()) {
      if (type.isInstance(context)) {
        return context;
      }
    }
    return null;
  }
  /** The timeline editor of the context: the nearest of it and those above it that is one, or null. */
  default TimelineEditor getTimelineEditor() {
    return (TimelineEditor) getObject(TimelineEditor.class);
  }

  /** The tempo map of the timeline: the parent context's, unless a context has its own. */
  default TempoMap getTempoMap() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getTempoMap() : null;
  }

  /** The source of the timeline's left bound: the parent context's, unless a context has its own. */
  default BoundSource getLeftSource() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getLeftSource() : null;
  }

  /** The source of the timeline's right bound: the parent context's, unless a context has its own. */
  default BoundSource getRightSource() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getRightSource() : null;
  }

  /** The meter (grid) mapping of the timeline: the parent context's, unless a context has its own. */
  default TimelineMapping getMeterSource() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getMeterSource() : null;
  }

  /** The events of the lanes the timeline shows: the parent context's, unless a context has its own. */
  default EventCollection getLaneSource() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getLaneSource() : null;
  }

  /** The root: it has no parent and takes everything else from the contexts below it. */
  // The editor a timeline context works in is the one of its enclosing context (as the tempo
  // map above); the root context belongs to no editor.

  @Override
  default EditController getController() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getController() : null;
  }

  @Override
  default WarpMode2 getTrackView() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getTrackView() : null;
  }

  @Override
  default Object getSource() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getSource() : null;
  }

  @Override
  default Element2 getInsertionPoint() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getInsertionPoint() : null;
  }

  @Override
  default Group getMainObject() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getMainObject() : null;
  }

  @Override
  default NoteSelection getSelection() {
    final TimelineContext parent = getParent();
    return parent != null ? parent.getSelection() : null;
  }

  @Override
  default void setFocus(Object target) {
    final TimelineContext parent = getParent();
    if (parent != null) {
      parent.setFocus(target);
    }
  }

  @Override
  default boolean isEditing() {
    final TimelineContext parent = getParent();
    return parent != null && parent.isEditing();
  }

  @Override
  default void refresh() {
    final TimelineContext parent = getParent();
    if (parent != null) {
      parent.refresh();
    }
  }

  final class Root implements TimelineContext {
    private Root() {
    }

    @Override
    public TimelineContext getParent() {
      return null;
    }

    @Override
    public EditSession getEditSession() {
      return null;
    }

    @Override
    public ValueRange getValueRange() {
      return null;
    }

    @Override
    public ValueRange getViewRange() {
      return null;
    }

    @Override
    public Group getGroup() {
      return null;
    }

    @Override
    public Device2 getPeerContext() {
      return null;
    }
  }
}
