package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uf". It declares no
 * properties of its own.
 */
public class uf extends Device2<Object> {

    public static final uf INSTANCE = new uf();

    private uf() {
        super("uf", 0);
    }
}
