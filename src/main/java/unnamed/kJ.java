package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kJ". It declares no
 * properties of its own.
 */
public class kJ extends Device2<Object> {

    public static final kJ INSTANCE = new kJ();

    private kJ() {
        super("kJ", 0);
    }
}
