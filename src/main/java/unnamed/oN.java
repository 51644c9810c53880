package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "oN". It declares no
 * properties of its own.
 */
public class oN extends Device2<Object> {

    public static final oN INSTANCE = new oN();

    private oN() {
        super("oN", 0);
    }
}
