package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.ClipLabelRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import unnamed.ClipContent;
import unnamed.ClipTimelineView;
import unnamed.Component;

/**
 * Timeline widget of a note clip, painted by a clip label renderer.
 */
public abstract class NoteClipTimelineBase extends ClipLaneWidget {

    private ClipContent clipData;
    private ClipTimelineView viewModel;
    private boolean editable;
    private boolean contractStacked;

    /** Binds the widget to the clip's content and the view it is shown in. */
    protected void initClip(ClipContent clipData, ClipTimelineView viewModel, boolean editable, boolean contractStacked) {
        this.clipData = clipData;
        this.viewModel = viewModel;
        this.editable = editable;
        this.contractStacked = contractStacked;
    }

    /** Shows the bound clip: the widget is drawn again with it. */
    protected void setUpClip() {
        repaint();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        repaint();
    }

    public abstract boolean isSelectable();

    public abstract WidgetTheme getTheme();

    /** The appearance the clip's theme comes from: the widget theme the component inherits. */
    protected WidgetTheme getAppearance() {
        return (WidgetTheme) super.getTheme();
    }

    /** The selection of the view the clip is shown in, which the clip's renderer paints. */
    public unnamed.NoteSelection getViewModel() {
        return viewModel != null ? viewModel.getSelection() : null;
    }

    protected abstract ClipLabelRenderer createRenderer(GraphicsContext gc, LongRectangle rect);

    public abstract boolean hitTest(double cx, double cy);
}
