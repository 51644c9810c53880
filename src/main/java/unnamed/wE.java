package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wE". It declares no
 * properties of its own.
 */
public class wE extends Device2<Object> {

    public static final wE INSTANCE = new wE();

    private wE() {
        super("wE", 0);
    }
}
