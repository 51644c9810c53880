package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sU". It declares no
 * properties of its own.
 */
public class sU extends Device2<Object> {

    public static final sU INSTANCE = new sU();

    private sU() {
        super("sU", 0);
    }
}
