package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "alC". It declares no
 * properties of its own.
 */
public class alC extends Device2<Object> {

    public static final alC INSTANCE = new alC();

    private alC() {
        super("alC", 0);
    }
}
