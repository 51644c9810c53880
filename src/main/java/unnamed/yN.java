package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yN". It declares no
 * properties of its own.
 */
public class yN extends Device2<Object> {

    public static final yN INSTANCE = new yN();

    private yN() {
        super("yN", 0);
    }
}
