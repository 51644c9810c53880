package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "OdR". It declares no
 * properties of its own.
 */
public class OdR extends Device2<Object> {

    public static final OdR INSTANCE = new OdR();

    private OdR() {
        super("OdR", 0);
    }
}
