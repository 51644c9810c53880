/*
 * Builds a bound timeline widget in a fixed order. create constructs it, attach binds the
 * document, host and view through the superclass and then calls initialize, and afterAttach runs
 * last, followed by an assertion that the result is valid. Because initialize runs inside attach,
 * it can rely on the binding being in place.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.Assertions3;
import unnamed.TimelineEditorView;
import unnamed.TimelineLayoutHost;

public class ClipTimelineWidget2 extends WidgetBase {

    public static ClipTimelineWidget2 create(GroupTrack document, TimelineLayoutHost documentView, TimelineEditorView authenticationListener) {
        ClipTimelineWidget2 out = new ClipTimelineWidget2();
        out.attach(document, documentView, authenticationListener);
        out.afterAttach();
        assert Assertions3.isValid(out.getWidget());
        return out;
    }

    protected ClipTimelineWidget2() {
    }

    protected final void attach(GroupTrack document, TimelineLayoutHost documentView, TimelineEditorView authenticationListener) {
        super.bind(document, documentView, authenticationListener);

        initialize();
    }

    /** The widget that create checks once it is bound: this one. */
    public ClipTimelineWidget2 getWidget() {
        return this;
    }
}
