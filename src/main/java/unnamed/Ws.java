package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ws". It declares no
 * properties of its own.
 */
public class Ws extends Device2<Object> {

    public static final Ws INSTANCE = new Ws();

    private Ws() {
        super("Ws", 0);
    }
}
