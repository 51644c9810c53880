package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vH". It declares no
 * properties of its own.
 */
public class vH extends Device2<Object> {

    public static final vH INSTANCE = new vH();

    private vH() {
        super("vH", 0);
    }
}
