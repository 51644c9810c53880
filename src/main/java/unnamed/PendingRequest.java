package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A test waiting for a free client, with everyone waiting for its outcome; the outcome is passed
 * on to each of them.
 */
class PendingRequest implements Completion {

    final TestCase test;
    private final List<Completion> completions = new ArrayList<>();

    PendingRequest(final TestCase test, final Completion completion) {
        this.test = test;
        addCompletion(completion);
    }

    void addCompletion(final Completion completion) {
        if (completion != null) {
            completions.add(completion);
        }
    }

    @Override
    public void onSuccess() {
        for (final Completion completion : completions) {
            completion.onSuccess();
        }
    }

    @Override
    public void onFailure(final Exception error) {
        for (final Completion completion : completions) {
            completion.onFailure(error);
        }
    }
}
