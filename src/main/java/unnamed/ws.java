package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ws". It declares no
 * properties of its own.
 */
public class ws extends Device2<Object> {

    public static final ws INSTANCE = new ws();

    private ws() {
        super("ws", 0);
    }
}
