package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mU". It declares no
 * properties of its own.
 */
public class mU extends Device2<Object> {

    public static final mU INSTANCE = new mU();

    private mU() {
        super("mU", 0);
    }
}
