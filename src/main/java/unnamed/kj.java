package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kj". It declares no
 * properties of its own.
 */
public class kj extends Device2<Object> {

    public static final kj INSTANCE = new kj();

    private kj() {
        super("kj", 0);
    }
}
