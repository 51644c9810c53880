package unnamed;

/**
 * The message a parameter sends after its listener and its event, telling the receiver to notify
 * what it collected.
 */
public final class ParameterNotifier {

    private static final ParameterNotifier INSTANCE = new ParameterNotifier();

    private ParameterNotifier() {
    }

    public static ParameterNotifier instance() {
        return INSTANCE;
    }
}
