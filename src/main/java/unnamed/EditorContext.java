package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * The context an editor works in: its controller, the track view and source it shows, the
 * selection with its main object and insertion point, the focus, and whether an edit is going
 * on. Refreshing it brings the whole editor up to date.
 */
public interface EditorContext extends EditorRegistry {

    EditController getController();

    WarpMode2 getTrackView();

    Object getSource();

    /**
     * The source the editor shows as a value that views can be bound to: the source itself when it
     * is a listenable value, else a value cell that holds it; null without a source.
     */
    default Listenable getBoundSource() {
        final Object source = getSource();
        if (source == null || source instanceof Listenable) {
            return (Listenable) source;
        }
        return new ValueCell(source);
    }

    Element2 getInsertionPoint();

    Group getMainObject();

    NoteSelection getSelection();

    void setFocus(Object target);

    boolean isEditing();

    void refresh();

    /** The application the editor runs in. */
    default com.drarovan.flt.app.StudioApplication getStudio() {
        return com.drarovan.flt.app.StudioApplication.getInstance();
    }

    /** The timeline editor the context edits in: its transport and playing clip. */
    TimelineEditor getTimelineEditor();

    /** The context's settings and unsaved-change flag. */
    /** The timeline the editor works on: its track view, when that view is a track's timeline; else null. */
    default Timeline getActiveTimeline() {
        final WarpMode2 view = getTrackView();
        return view instanceof Timeline ? (Timeline) view : null;
    }

    /**
     * The widget the editor is hosted in: the context itself when it is a timeline widget, else
     * its track view when that is one; null otherwise.
     */
    default AbstractTimelineBase getHost() {
        if (this instanceof AbstractTimelineBase) {
            return (AbstractTimelineBase) this;
        }
        final WarpMode2 view = getTrackView();
        return view instanceof AbstractTimelineBase ? (AbstractTimelineBase) view : null;
    }

    /** The editor's current value: the view mode (timing) of the track it edits, as insertions take it. */
    default WarpMode2 getValue() {
        return getTrackView();
    }

    /** The timing of the track the editor works on, which automation insertion points carry. */
    default WarpMode2 getUndo() {
        return getTrackView();
    }

    /** The project the editor works in: that of its main object, or null while it has none. */
    default com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        final Group main = getMainObject();
        return main != null ? main.getProject() : null;
    }

    default ViewState getState() {
        return EditorContextState.of(this);
    }

    /**
     * The theme settings the editor's widgets are painted with: those of the context when it is a
     * timeline widget, else those of its track view when that is one; null otherwise.
     */
    default com.drarovan.flt.widget.theme.ThemeSource getSettings() {
        final Object widget = this instanceof com.drarovan.flt.widget.core.timeline.TimelineWidget2 ? this : getTrackView();
        return widget instanceof com.drarovan.flt.widget.core.timeline.TimelineWidget2
            ? ((com.drarovan.flt.widget.core.timeline.TimelineWidget2) widget).getThemeBinding().getThemeSource() : null;
    }
}
