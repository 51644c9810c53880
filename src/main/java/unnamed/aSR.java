package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSR". It declares no
 * properties of its own.
 */
public class aSR extends Device2<Object> {

    public static final aSR INSTANCE = new aSR();

    private aSR() {
        super("aSR", 0);
    }
}
