package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sDP". It declares no
 * properties of its own.
 */
public class sDP extends Device2<Object> {

    public static final sDP INSTANCE = new sDP();

    private sDP() {
        super("sDP", 0);
    }
}
