package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.FlagValue;
import com.drarovan.ramona.core.NumberValue;

import unnamed.Component;
import unnamed.Controllable;
import unnamed.ExpressionBinding;
import unnamed.FillSize;
import unnamed.Listenable;
import unnamed.NoteTrackBase;

/**
 * Edits the curve of one note expression of a track on the track's grid. Its value and flag
 * follow the lane's settings when bound; the flag snaps the edits.
 */
public class ExpressionCurveEditor extends Component {
    private final NumberValue value = new NumberValue(0.0);
    private final FlagValue flag = new FlagValue(false);
    private NoteTrackBase track;
    private Listenable gridMode;
    private ExpressionBinding binding;
    private boolean editable;
    private boolean active;
    private FillSize width;
    private Controllable selection;

    public static ExpressionCurveEditor create(final NoteTrackBase track, final Listenable gridMode,
            final ExpressionBinding binding, final boolean editable) {
        final ExpressionCurveEditor editor = new ExpressionCurveEditor();
        editor.track = track;
        editor.gridMode = gridMode;
        editor.binding = binding;
        editor.editable = editable;
        return editor;
    }

    protected ExpressionCurveEditor() {
    }

    public NoteTrackBase getTrack() {
        return track;
    }

    public Listenable getGridMode() {
        return gridMode;
    }

    public ExpressionBinding getBinding() {
        return binding;
    }

    public boolean isEditable() {
        return editable && active;
    }

    public void setActive(final boolean active) {
        this.active = active;
        repaint();
    }

    public void setWidth(final FillSize width) {
        this.width = width;
    }

    public NumberValue valueProperty() {
        return value;
    }

    public FlagValue flagProperty() {
        return flag;
    }

    /** Whether edits snap; the same flag as flagProperty. */
    public FlagValue snapProperty() {
        return flag;
    }

    /** The scroll window whose curve selects the part of the expression shown. */
    public void setSelection(final Controllable selection) {
        this.selection = selection;
        repaint();
    }

    public Controllable getSelection() {
        return selection;
    }
}
