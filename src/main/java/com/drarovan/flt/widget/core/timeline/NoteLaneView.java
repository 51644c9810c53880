package com.drarovan.flt.widget.core.timeline;

import unnamed.BooleanSetting2;
import unnamed.Component;
import unnamed.EventListener;
import unnamed.LaneLayout;
import unnamed.NoteEditorState;

/**
 * The note lanes of a note editor, laid out by the lane layout. Whether it zooms to fit can be
 * bound; its listener hears the lanes' events.
 */
public class NoteLaneView extends Component {
    private final BooleanSetting2 fitMode = new BooleanSetting2(false);
    private NoteEditorState state;
    private LaneLayout layout;
    private EventListener listener;

    public static NoteLaneView create(final NoteEditorState state, final LaneLayout layout) {
        final NoteLaneView view = new NoteLaneView();
        view.state = state;
        view.layout = layout;
        return view;
    }

    protected NoteLaneView() {
        fitMode.addListener(event -> repaint());
    }

    public NoteEditorState getState() {
        return state;
    }

    public LaneLayout getLaneLayout() {
        return layout;
    }

    /** Whether the view zooms so all lanes fit. */
    public BooleanSetting2 getFitMode() {
        return fitMode;
    }

    public void setListener(final EventListener listener) {
        this.listener = listener;
    }

    public EventListener getListener() {
        return listener;
    }
}
