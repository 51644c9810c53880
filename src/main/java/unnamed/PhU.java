package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "PhU". It declares no
 * properties of its own.
 */
public class PhU extends Device2<Object> {

    public static final PhU INSTANCE = new PhU();

    private PhU() {
        super("PhU", 0);
    }
}
