package unnamed;

/**
 * The application's log, as the command API connections reach it.
 */
public final class Logs {

    public static final Assert.Log log = Assert.log;

    private Logs() {
    }
}
