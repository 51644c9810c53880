package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Gw". It declares no
 * properties of its own.
 */
public class Gw extends Device2<Object> {

    public static final Gw INSTANCE = new Gw();

    private Gw() {
        super("Gw", 0);
    }
}
