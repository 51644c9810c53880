/*
 * Base for piano-roll timeline widgets. initWidget initialises the timeline with no first
 * argument, installs input handling, then sets as content a view panel whose content follows
 * root.contentSource(). A ContentChangeListener built on this widget receives that panel's
 * changes. Subclasses supply createContent for a key; the base is always clickable, not resizable,
 * and painted by a TimelinePainter.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ContentKey;
import unnamed.InputModifiers;
import unnamed.Paintable;
import unnamed.PanelFactory;
import unnamed.PianoRollRoot;
import unnamed.TimelineConfig;
import unnamed.TimelineEditor;
import unnamed.TimelineRoot;

public abstract class PianoRollWidgetBase extends BaseTimelineWidget {
    protected PianoRollWidgetBase() {
    }

    protected final void initWidget(final PianoRollRoot root, final TimelineEditor editor, final TimelineConfig config, final boolean showGrid, final boolean showRuler) {
        // The timeline is initialised before input handling and content are set up on it.
        super.initTimeline(null, root, editor, config, showGrid, showRuler);
        this.setUpInput();
        final unnamed.ContentViewPanel factory = unnamed.ContentViewPanel.create();
        factory.setListener(new unnamed.ContentChangeListener(this));
        this.bind(factory.contentProperty(), root.contentSource());
        this.setContent((Paintable) factory);
    }

    @Override
    protected boolean canClick(final double x, final double y, final InputModifiers modifiers) {
        return true;
    }

    public PianoRollRoot getRoot() {
        // The stored timeline root is cast, so a root that is not a PianoRollRoot throws
        // ClassCastException here and in getTimelineRoot.
        return (PianoRollRoot) super.getTimelineRoot();
    }

    protected abstract Component createContent(final ContentKey key);

    @Override
    protected boolean isResizable() {
        return false;
    }

    @Override
    protected TimelineWidgetBase5 createPainter() {
        return new TimelinePainter(this);
    }

    @Override
    public TimelineRoot getTimelineRoot() {
        return this.getRoot();
    }
}
