package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "nU". It declares no
 * properties of its own.
 */
public class nU extends Device2<Object> {

    public static final nU INSTANCE = new nU();

    private nU() {
        super("nU", 0);
    }
}
