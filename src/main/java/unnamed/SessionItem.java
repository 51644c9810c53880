package unnamed;

/**
 * Something an engine session shows, disposed of when its project closes.
 */
public interface SessionItem {

    void dispose();
}
