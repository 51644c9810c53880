/*
 * Builds a timeline dual widget attached to a slot container and a note clip. The factory attaches
 * the widget first, then runs completeInit, then checks validity when assertions are enabled.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.Assertions;
import unnamed.NoteClip;

public class TimelineDualWidget extends AbstractDualWidget {

    public static TimelineDualWidget create(AbstractSlotContainer container, NoteClip config, boolean flag) {
        final TimelineDualWidget widget = new TimelineDualWidget();
        widget.initialize(container, config, flag);
        widget.completeInit();
        assert (Assertions.check(widget.isValid()));
        return widget;
    }

    protected TimelineDualWidget() {
    }

    protected final void initialize(final AbstractSlotContainer container, final NoteClip config, final boolean flag) {
        super.attach(container, config, flag);
        // Called after attaching, so the height is computed from the attached container and clip.
        this.getEffectiveHeight();
    }

}
