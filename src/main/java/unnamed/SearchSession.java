package unnamed;

/**
 * A search session, as the timeline code reads it.
 */
public interface SearchSession {

    /** Starts the search; its results update from then on. */
    void open();

    void close();

    /** Ties the session to its view. */
    void attach();

    void detach();

    /** The items found so far. */
    java.util.Collection getItems();

    /** The live results of a session. */
    interface Results {
        void startUpdates();

        void stopUpdates();

        void connect();

        void disconnect();
    }

    /** The live result list, whose updates can be started and stopped. */
    Results getResults();
}
