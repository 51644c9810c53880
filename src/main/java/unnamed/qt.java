package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qt". It declares no
 * properties of its own.
 */
public class qt extends Device2<Object> {

    public static final qt INSTANCE = new qt();

    private qt() {
        super("qt", 0);
    }
}
