package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMK". It declares no
 * properties of its own.
 */
public class aMK extends Device2<Object> {

    public static final aMK INSTANCE = new aMK();

    private aMK() {
        super("aMK", 0);
    }
}
