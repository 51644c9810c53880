package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aap". It declares no
 * properties of its own.
 */
public class aap extends Device2<Object> {

    public static final aap INSTANCE = new aap();

    private aap() {
        super("aap", 0);
    }
}
