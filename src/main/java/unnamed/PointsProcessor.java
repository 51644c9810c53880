package unnamed;

/**
 * Places the points of a segment on a timeline: the segment's position and size in pixels, and
 * the timeline it is drawn on.
 */
public class PointsProcessor {

    private double posX;
    private double posY;
    private double startX;
    private double endX;
    private SegmentTimeline timeline = new SegmentTimeline(TimelineContext.INSTANCE);

    protected PointsProcessor(double posX, double posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public static PointsProcessor create(double posX, double posY) {
        return new PointsProcessor(posX, posY);
    }

    public SegmentTimeline getTimeline() {
        return timeline;
    }


    public void setStartX(double startX) {
        this.startX = startX;
    }

    public void setEndX(double endX) {
        this.endX = endX;
    }
}
