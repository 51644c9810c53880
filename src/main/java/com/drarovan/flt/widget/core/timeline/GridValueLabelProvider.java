/*
 * Turns grid-resolution values into fraction labels, from "1/2" for HALFS down to "1/256", with a
 * new LabelText on each call. Any other value is labelled with its toString() text. When
 * assertions are enabled, that fallback first passes through Assertions3.reportFailure, and an
 * AssertionError is thrown if it returns false.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Assertions3;
import unnamed.GridValue;
import unnamed.LabelProvider;
import unnamed.LabelText;
import unnamed.LabelValue;

final class GridValueLabelProvider implements LabelProvider {
    private static final boolean assertionsOff;

    static {
        // Read once at class load, from TimelineGridSnap's desired assertion status rather than
        // this class's.
        assertionsOff = !TimelineGridSnap.class.desiredAssertionStatus();
    }

    @Override
    public LabelValue getLabel(final Object o) {
        LabelValue g;
        // The value is compared with o.equals, so a null argument throws NullPointerException
        // before any branch is chosen.
        if (o.equals(GridValue.HALFS)) {
            g = new LabelText("1/2");
        } else if (o.equals(GridValue.QUARTERS)) {
            g = new LabelText("1/4");
        } else if (o.equals(GridValue.EIGHTH)) {
            g = new LabelText("1/8");
        } else if (o.equals(GridValue.SIXTEENTH)) {
            g = new LabelText("1/16");
        } else if (o.equals(GridValue.THIRTY_SECONDS)) {
            g = new LabelText("1/32");
        } else if (o.equals(GridValue.SIXTY_FOURTH)) {
            g = new LabelText("1/64");
        } else if (o.equals(GridValue.HUNDRED_TWENTY_EIGHTH)) {
            g = new LabelText("1/128");
        } else if (o.equals(GridValue.TWO_HUNDRED_FIFTY_SIXTH)) {
            g = new LabelText("1/256");
        } else {
            if (!assertionsOff && !Assertions3.reportFailure("Unknown grid value.")) {
                throw new AssertionError();
            }
            // Reached with assertions off, or when reportFailure returns true, so an unknown value
            // still gets a readable label.
            g = new LabelText(o.toString());
        }
        return g;
    }
}
