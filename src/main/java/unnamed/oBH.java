package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oBH". It declares no
 * properties of its own.
 */
public class oBH extends Device2<Object> {

    public static final oBH INSTANCE = new oBH();

    private oBH() {
        super("oBH", 0);
    }
}
