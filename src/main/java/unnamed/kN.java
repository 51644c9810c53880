package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kN". It declares no
 * properties of its own.
 */
public class kN extends Device2<Object> {

    public static final kN INSTANCE = new kN();

    private kN() {
        super("kN", 0);
    }
}
