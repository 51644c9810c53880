package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adr". It declares no
 * properties of its own.
 */
public class adr extends Device2<Object> {

    public static final adr INSTANCE = new adr();

    private adr() {
        super("adr", 0);
    }
}
