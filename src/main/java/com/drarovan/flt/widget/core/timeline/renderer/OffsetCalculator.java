/*
 * Computes modulation offsets for clip events relative to a position captured from the base
 * renderer, and exposes that offset as the curve value.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.ClipEventModel;

import unnamed.EventUtils;
import unnamed.ItemFilter;
import unnamed.ModulatedParameter;
import unnamed.ModulationContext;
import unnamed.ModulationSource;
import unnamed.TimelineContext;
import unnamed.HitHost;

public class OffsetCalculator extends BaseOffsetRenderer {
    public OffsetCalculator(
            final DoublePoint absOffset, final double clipLengthTime, final ClipEventModel model, final long xGridOffset,
            final boolean is25D,
            final double noteHeight) {
        super(absOffset, clipLengthTime, model, xGridOffset, is25D, noteHeight);
    }

    /**
     * The result is the offset resolved for the context at this index, minus the context's start
     * offset, plus the item's step. For example, a resolved offset of 480 with start offset 120
     * and step 60 gives 420. The context must also be an ItemFilter, or the cast throws.
     */
    public double computeOffset(final ModulationSource modulationSource, final ModulationContext modulationContext) {
        final TimelineContext context = resolveContext(modulationSource, modulationContext);
        final ItemFilter ins = (ItemFilter) modulationContext;
        return EventUtils
                .resolveOffset(context, offsetValue, modulationContext.getIndex()) - modulationContext
                .getStartOffset() + ins.getStep();
    }

    @Override
    public double computeOffset(final ModulatedParameter modulatedValue, final ModulationContext modulationContext) {
        // A ModulatedParameter that is not a ModulationSource throws ClassCastException here.
        return computeOffset((ModulationSource) modulatedValue, modulationContext);
    }

    /** The curve value is the computed offset (computeOffset, for the hit host as its modulation context). */
    @Override
    public double computeCurveValue(final ModulatedParameter timeline, final HitHost host) {
        return computeOffset(timeline, (ModulationContext) host);
    }

    /** The offset the renderer measures from: the position the base keeps from the constructor. */
    private final double offsetValue = this.position;
}
