package unnamed;

/**
 * What a result writer is told when a search begins: it counts the results written so far.
 */
public class ResultContext {

    private int count;

    public int getCount() {
        return count;
    }

    /** Counts one more result. */
    public void increment() {
        count++;
    }
}
