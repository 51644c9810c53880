package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "MSH". It declares no
 * properties of its own.
 */
public class MSH extends Device2<Object> {

    public static final MSH INSTANCE = new MSH();

    private MSH() {
        super("MSH", 0);
    }
}
