/*
 * Positioned timeline item that, while attached, owns a points processor and its curve and keeps
 * the processor's time span in step with the item's x position.
 */
package unnamed;

public class TimelineSegmentLayout extends AbstractPositionedItem
{
    public TimelineSegmentLayout( final double startY, final double height, final int layer,
            final int viewIndex, final double xLengthDefault, final SegmentTimelineView timeline )
    {
        super( startY, height, layer, viewIndex, xLengthDefault, timeline.getTrackSettings() );

        assert Asserts.check( timeline != null );

        this.timeline = timeline;
    }

    @Override
    public void onAttach()
    {
        // Both objects start at the current position; the curve is set on an entry inserted at the
        // item's channel and index in the processor's timeline before the processor joins the
        // view.
        pointsProcessor = PointsProcessor.create( getPosX(), getPosY() );

        curve = InstrumentNote.create( getPosX(), getPosY() );

        final int channel = getChannel();
        final int index = getIndex();

        pointsProcessor.getTimeline().insert( channel, index, true ).setCurve( curve );

        timeline.addItem( (TimelineItem) pointsProcessor );
    }

    @Override
    public void onDetach()
    {
        timeline.releaseItems();

        // After detach both references are null, so applyPosition and getSettings need an attached
        // item.
        pointsProcessor = null;
        curve = null;
    }

    @Override
    public void applyPosition( final double posX, final double posY, final int channel, final int index,
            final double xLength )
    {
        pointsProcessor.setStartX( timeline.xToTime( posX ) );
        // The end is taken from posX + xLength through xToTime, like the start.
        pointsProcessor.setEndX( timeline.xToTime( posX + xLength ) );

        final TimelineContext trackSettings = pointsProcessor.getTimeline();
        // The superclass gets this computed position in place of posX, while posY, channel, index
        // and length pass through unchanged.
        final double position = EventUtils.compute( timeline, posX, trackSettings );

        super.applyPosition( position, posY, channel, index, xLength );
    }

    @Override
    public InstrumentNote getRenderable()
    {
        return curve;
    }

    @Override
    public TimelineContext getSettings()
    {
        return pointsProcessor.getTimeline();
    }

    /**
     * The timeline.
     */
    private SegmentTimelineView timeline;

    /**
     * The points processor.
     */
    private PointsProcessor pointsProcessor;

    /**
     * The curve.
     */
    private InstrumentNote curve;

}
