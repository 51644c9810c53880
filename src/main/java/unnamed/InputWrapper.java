package unnamed;

/**
 * A selection that stands for a feedback source: the source is routed from, the wrapper is shown
 * as the selection.
 */
public interface InputWrapper
{
    FeedbackSource getSource();
}
