/*
 * Slide-content drag for launcher clips. The same launcher widget serves as both the component and
 * the time converter, and the selection comes from a BoolSwitchController. The preview-insert
 * hooks are left empty, so no insert position is shown while sliding.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.AbstractSlideLauncherWidget;
import unnamed.BoolSwitchController;
import unnamed.LauncherClipSelectionType;
import unnamed.SelectionKind;

public class SlideLauncherClipContentDragAction extends SlideContentDragAction {
    public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[]{LauncherClipSelectionType.getInstance()};

    public SlideLauncherClipContentDragAction(final AbstractSlideLauncherWidget sequenceTimelineWidget,
                                              final BoolSwitchController selection) {
        // The widget is passed twice because its type is both the Component and the RenderContext
        // the base class needs.
        super(sequenceTimelineWidget, sequenceTimelineWidget, selection);
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    @Override
    protected void showPreviewInsertTime(final double insertTime) {
    }

    @Override
    protected void hidePreviewInsertTime() {
    }

    @Override
    public AbstractSlideLauncherWidget getWidget() {
        // The cast holds because the only constructor takes an AbstractSlideLauncherWidget.
        return (AbstractSlideLauncherWidget) super.getWidget();
    }
}
