package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMj". It declares no
 * properties of its own.
 */
public class aMj extends Device2<Object> {

    public static final aMj INSTANCE = new aMj();

    private aMj() {
        super("aMj", 0);
    }
}
