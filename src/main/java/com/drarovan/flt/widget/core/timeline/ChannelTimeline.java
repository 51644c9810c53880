package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.NoteEditorState;
import unnamed.NoteLaneEditor;
import unnamed.ViewContext;

/**
 * The timeline of the note channels of a note editor's source.
 */
public class ChannelTimeline extends Component {
    private Object source;
    private ViewContext context;
    private NoteEditorState state;
    private NoteLaneEditor editor;

    public static ChannelTimeline create(final Object source, final ViewContext context, final NoteEditorState state,
            final NoteLaneEditor editor) {
        final ChannelTimeline timeline = new ChannelTimeline();
        // A view context hands its source as an Optional (ViewContext.getSource); the timeline
        // keeps the source itself.
        timeline.source = source instanceof java.util.Optional ? ((java.util.Optional) source).orElse(null) : source;
        timeline.context = context;
        timeline.state = state;
        timeline.editor = editor;
        return timeline;
    }

    protected ChannelTimeline() {
    }

    public Object getSource() {
        return source;
    }

    public ViewContext getContext() {
        return context;
    }

    public NoteEditorState getState() {
        return state;
    }

    public NoteLaneEditor getEditor() {
        return editor;
    }
}
