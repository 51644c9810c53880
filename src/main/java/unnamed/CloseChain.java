package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes document views one after the other, each after asking (StudioApplication's prompted
 * close); the completion hears of success once the last is closed, or of the first close that was
 * cancelled or failed, and the rest stay open.
 */
public final class CloseChain {

    private CloseChain() {
    }

    public static void closeAll(List views, Completion completion) {
        closeNext(new ArrayList(views), 0, completion);
    }

    private static void closeNext(final List views, final int index, final Completion completion) {
        if (index >= views.size()) {
            completion.onComplete();
            return;
        }
        StudioApplication.getInstance().Vw((AbstractDocumentView) views.get(index), (Component) null, new Completion() {
            @Override
            public void onComplete() {
                closeNext(views, index + 1, completion);
            }

            @Override
            public void onFailure(Exception error) {
                completion.onFailure(error);
            }
        });
    }

    /** The completion as a job that a view runs once it is closed (its deactivation listeners). */
    public static Runnable wrap(final Completion completion) {
        return completion::onComplete;
    }
}
