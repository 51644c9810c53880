package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMR". It declares no
 * properties of its own.
 */
public class aMR extends Device2<Object> {

    public static final aMR INSTANCE = new aMR();

    private aMR() {
        super("aMR", 0);
    }
}
