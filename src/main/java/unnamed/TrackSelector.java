package unnamed;

/**
 * What a track handle routes from: the target the track feeds back from, if any.
 */
public class TrackSelector {
    private Target feedbackTarget;

    public TrackSelector(Target feedbackTarget) {
        this.feedbackTarget = feedbackTarget;
    }

    public Target getFeedbackTarget() {
        return feedbackTarget;
    }

    public void setFeedbackTarget(Target feedbackTarget) {
        this.feedbackTarget = feedbackTarget;
    }
}
