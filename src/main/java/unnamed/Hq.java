package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Hq". It declares no
 * properties of its own.
 */
public class Hq extends Device2<Object> {

    public static final Hq INSTANCE = new Hq();

    private Hq() {
        super("Hq", 0);
    }
}
