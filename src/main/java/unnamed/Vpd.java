package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Vpd". It declares no
 * properties of its own.
 */
public class Vpd extends Device2<Object> {

    public static final Vpd INSTANCE = new Vpd();

    private Vpd() {
        super("Vpd", 0);
    }
}
