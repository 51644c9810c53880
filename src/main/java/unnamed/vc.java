package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vc". It declares no
 * properties of its own.
 */
public class vc extends Device2<Object> {

    public static final vc INSTANCE = new vc();

    private vc() {
        super("vc", 0);
    }
}
