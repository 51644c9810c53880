/*
 * A component that holds a note editor state, set once by the create factory and read back through
 * getState.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.NoteEditorState;

/**
 * The list of the layers a note editor shows.
 */
public class LayerList extends Component {
    private NoteEditorState state;

    /**
     * A list built directly through the protected constructor keeps a null state.
     */
    public static LayerList create(final NoteEditorState state) {
        final LayerList list = new LayerList();
        list.state = state;
        return list;
    }

    protected LayerList() {
    }

    public NoteEditorState getState() {
        return state;
    }
}
