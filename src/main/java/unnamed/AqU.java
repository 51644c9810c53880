package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "AqU". It declares no
 * properties of its own.
 */
public class AqU extends Device2<Object> {

    public static final AqU INSTANCE = new AqU();

    private AqU() {
        super("AqU", 0);
    }
}
