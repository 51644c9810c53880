package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Goq". It declares no
 * properties of its own.
 */
public class Goq extends Device2<Object> {

    public static final Goq INSTANCE = new Goq();

    private Goq() {
        super("Goq", 0);
    }
}
