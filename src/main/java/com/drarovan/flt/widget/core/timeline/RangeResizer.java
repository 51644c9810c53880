package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Interval;

import unnamed.Component;

/**
 * The handles that resize a range; they are placed at the bounds they are given.
 */
public class RangeResizer extends Component {
    private Interval bounds;

    public Interval getInterval() {
        return bounds;
    }

    /** Places the handles at the interval's ends. */
    public void apply(final Interval bounds) {
        this.bounds = bounds;
        repaint();
    }
}
