package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Zj". It declares no
 * properties of its own.
 */
public class Zj extends Device2<Object> {

    public static final Zj INSTANCE = new Zj();

    private Zj() {
        super("Zj", 0);
    }
}
