package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ekE". It declares no
 * properties of its own.
 */
public class ekE extends Device2<Object> {

    public static final ekE INSTANCE = new ekE();

    private ekE() {
        super("ekE", 0);
    }
}
