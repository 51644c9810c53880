package unnamed;

import java.util.List;

/**
 * The outcome of loading several files: the objects loaded, in order, and the errors met.
 */
public class LoadOutcome {
    private final List results;
    private final List errors;

    public LoadOutcome(final List results, final List errors) {
        this.results = results;
        this.errors = errors;
    }

    /**
     * The loaded result at the index.
     */
    public Result get(final int index) {
        return (Result) results.get(index);
    }

    public int size() {
        return results.size();
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public List getErrors() {
        return errors;
    }

    /**
     * One loaded object.
     */
    public static class Result {
        private final Object object;

        public Result(final Object object) {
            this.object = object;
        }

        public Object getObject() {
            return object;
        }
    }
}
