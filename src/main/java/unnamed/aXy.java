package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aXy". It declares no
 * properties of its own.
 */
public class aXy extends Device2<Object> {

    public static final aXy INSTANCE = new aXy();

    private aXy() {
        super("aXy", 0);
    }
}
