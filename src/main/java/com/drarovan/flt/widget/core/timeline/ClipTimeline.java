/*
 * A timeline view for a clip's audio lane that shows the transpose values and paints its centre
 * line with a piano-key lane renderer. Instances come from create2, which runs init (timeline
 * set-up plus a locked grid) and then finishInit before asserting validity. While attached, the
 * view keeps the nearest LengthProvider ancestor and takes its bounds from it, so computeLength is
 * never less than the source length. The curve, the layout base and the layout model all return
 * the same base-class curve, cast to LaneLayout, which createLayout builds per track.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.PianoKeyLaneRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractAudioLane;
import unnamed.Assertions3;
import unnamed.DisplayHost;
import unnamed.ExpressionTypes;
import unnamed.HitTester;
import unnamed.LaneLayout;
import unnamed.LaneModel;
import unnamed.LayoutBase;
import unnamed.LengthProvider;
import unnamed.NoteTrackBase;
import unnamed.ScrollModel;
import unnamed.TimelineStyle;
import unnamed.TimelineStyles;

public class ClipTimeline extends TimelineViewBase
{

    public static ClipTimeline create2(final boolean duplicate, final AbstractAudioLane track, final ScrollModel verticalScrollModel)
    {
        final ClipTimeline timeline = new ClipTimeline();
        timeline.init(duplicate, track, verticalScrollModel);
        timeline.finishInit();
        assert Assertions3.check(timeline.isValid());
        return timeline;
    }

    protected ClipTimeline()
    {
    }

    protected final void init(final boolean duplicate, final AbstractAudioLane track, final ScrollModel verticalScrollModel)
    {
        super.initTimeline(duplicate, track, verticalScrollModel);
        lockGrid();
    }

    @Override
    protected void attachModel(final DisplayHost model)
    {
        refreshZoomLevel();

        super.attachModel(model);
        // An ancestor LengthProvider is required here, because its size is used straight away for
        // the bounds.
        lengthSource = (LengthProvider)findAncestor(LengthProvider.class);
        setBounds(lengthSource.getSize());
    }

    @Override
    protected void detach()
    {
        lengthSource = null;
        super.detach();
    }

    @Override
    public void setBounds(final LongSize bounds) {
        super.setBounds(bounds);
    }

    public LaneLayout getLayoutModel()
    {
        // The curve held by the base class is treated as a LaneLayout, so it must have been built
        // by createLayout.
        return (LaneLayout) super.getCurve();
    }

    protected LaneLayout createLayout(final NoteTrackBase track)
    {
        final LaneLayout layoutModel = new LaneLayout(ExpressionTypes.forKind(
                getView().getKind()), getLayoutOptions());
        // The note range comes from the key range of the track's channel.
        layoutModel.setNoteRange(track.getChannel().getKeyRange().toRange());
        return layoutModel;
    }

    @Override
    protected void paintCenterLine(final GraphicsContext graphics, final double start, final double end, final LongRectangle clip) {
        new PianoKeyLaneRenderer(this, getLayoutModel(), true, false, false, getValueAxis()).paint(graphics, clip);
    }

    @Override
    protected LongSize getMaxBounds()
    {
        // The first dimension is unlimited and the second follows computeLength.
        return new LongSize(Long.MAX_VALUE, computeLength());
    }

    @Override
    public long getStart() {
        return super.getStart();
    }

    @Override
    public int getLaneCount() {
        return super.getLaneCount();
    }

    @Override
    public double getStartOffset() {
        final double offset = super.getStartOffset();
        final LengthProvider source = (LengthProvider)findAncestor(LengthProvider.class);
        if (null != source)
        {
            // A negative offset at position 0 is added as a positive shift, and a positive one
            // adds nothing: an offset of -30 adds 30, while an offset of 12 gives -12, which is
            // clamped to 0.
            final long start = Math.max(HitTester.computeOffset(this, 0L, source) * -1L, 0L);
            return offset + start;
        }
        return offset;
    }

    @Override
    public long getWidth() {
        // The width comes from the provider's length, kept as a long.
        final LengthProvider ref = (LengthProvider)findAncestor(LengthProvider.class);
        if (ref != null)
        {
            return ref.getLength();
        }
        return super.getWidth();
    }

    @Override
    public LongSize getOriginBounds()
    {
        return new LongSize(0L, getOriginHeight());
    }

    public LongSize getVisibleSpan()
    {
        return new LongSize(getVisibleStart(), computeLength());
    }

    @Override
    protected long computeLength()
    {
        // The intrinsic length is the value span times the scale, cast to long: an axis of 0 to 24
        // at scale 10 gives 240. A source of length 300 then makes the result 300.
        final long intrinsic = (long)(getValueSpan() * getScale());
        // Never shorter than the length of the source
        if (null != lengthSource)
        {
            return Math.max(lengthSource.getLength(), intrinsic);
        }
        return intrinsic;
    }

    @Override
    protected double getValueSpan()
    {
        // The span is the axis maximum minus its minimum.
        return getValueAxis().getMax() - getValueAxis().getMin();
    }

    @Override
    public TimelineStyle getStyle()
    {
        return TimelineStyles.getDefault();
    }
    
    @Override
	public LaneLayout getCurve() {
		return getLayoutModel();
	}
    
    @Override
	protected LaneLayout createCurve(NoteTrackBase track) {
		return createLayout(track);
	}
    
    @Override
    public LaneLayout getLayoutBase() {
    	return getLayoutModel();
    }


    /**
     * Set in attachModel and cleared in detach; getStartOffset and getWidth look up the ancestor
     * again on each call instead of using this field.
     */
    private LengthProvider lengthSource;

    /** The lane shows the transpose expression of the clip's audio events (in semitone rows). */
    @Override
    public String getParameterId()
    {
        return "transpose";
    }
}
