package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "PH3". It declares no
 * properties of its own.
 */
public class PH3 extends Device2<Object> {

    public static final PH3 INSTANCE = new PH3();

    private PH3() {
        super("PH3", 0);
    }
}
