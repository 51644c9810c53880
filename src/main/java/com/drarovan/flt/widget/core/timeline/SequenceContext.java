package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;

import unnamed.DisplayContext;
import unnamed.GridContext;
import unnamed.PeerBounds;
import unnamed.QuantizeSubdivision;
import unnamed.RangeContext;
import unnamed.RuntimeInfo;
import unnamed.TimelineInfo;

/**
 * Descriptor of automation sequences: the one context every sequence widget resolves its views
 * through, and the default grid its sequences are edited on (960 ticks to the quarter note,
 * straight sixteenths, adapting to the zoom).
 */
public class SequenceContext extends PeerBounds
        implements ModelDescriptor, RuntimeInfo, HostInfo, TimelineInfo, GridContext, RangeContext, DisplayContext {
    public static final SequenceContext INSTANCE = new SequenceContext("automation_sequence", 0);

    protected SequenceContext(final String name, final int id) {
        super(name, id);
    }

    /** The sequence view of the context: the context itself. */
    public Object resolve(final Context2 context) {
        return context;
    }

    /** The definition a sequence's controller plays by. */
    public ModelDescriptor getDefinition() {
        return this;
    }

    @Override
    public int getTimeBase() {
        return 960;
    }

    @Override
    public int getStraightResolution() {
        return 4;
    }

    @Override
    public QuantizeSubdivision getQuantize() {
        return QuantizeSubdivision.STRAIGHT;
    }

    @Override
    public boolean isAdaptive() {
        return true;
    }

    private int tickIndex;

    @Override
    public void setTickIndex(final int index) {
        this.tickIndex = index;
    }

    /** The index of the tick the grid was last placed at. */
    public int getTickIndex() {
        return tickIndex;
    }
}
