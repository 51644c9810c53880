package unnamed;

/**
 * The timeline of a clip's content: content time starts at getStartTime, which is where the clip's
 * first loop begins in the content. INSTANCE stands for the type of this property in the note
 * event commands.
 */
public class ContentTimeline {
    public static final ContentTimeline INSTANCE = new ContentTimeline(0.0);

    private double startTime;

    public ContentTimeline(final double startTime) {
        this.startTime = startTime;
    }

    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(final double startTime) {
        this.startTime = startTime;
    }

    /** The content time for a time relative to the clip start. */
    public double toContentTime(final double clipTime) {
        return clipTime + startTime;
    }
}
