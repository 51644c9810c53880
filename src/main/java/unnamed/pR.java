package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pR". It declares no
 * properties of its own.
 */
public class pR extends Device2<Object> {

    public static final pR INSTANCE = new pR();

    private pR() {
        super("pR", 0);
    }
}
