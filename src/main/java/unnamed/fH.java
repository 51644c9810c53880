package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fH". It declares no
 * properties of its own.
 */
public class fH extends Device2<Object> {

    public static final fH INSTANCE = new fH();

    private fH() {
        super("fH", 0);
    }
}
