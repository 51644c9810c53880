package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ivm". It declares no
 * properties of its own.
 */
public class ivm extends Device2<Object> {

    public static final ivm INSTANCE = new ivm();

    private ivm() {
        super("ivm", 0);
    }
}
