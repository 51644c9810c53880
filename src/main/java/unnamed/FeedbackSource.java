package unnamed;

/**
 * A routing source that tells its listeners when the routing that feeds it changes.
 */
public interface FeedbackSource
{
    void addFeedbackListener(FeedbackListener listener);

    void removeFeedbackListener(FeedbackListener listener);
}
