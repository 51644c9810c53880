package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fR". It declares no
 * properties of its own.
 */
public class fR extends Device2<Object> {

    public static final fR INSTANCE = new fR();

    private fR() {
        super("fR", 0);
    }
}
