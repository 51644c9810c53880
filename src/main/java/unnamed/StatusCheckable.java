/*
 * Lets callers ask whether work is done and reset that state.
 */
package unnamed;

public interface StatusCheckable {
    public boolean isDone();

    public void reset();
}
