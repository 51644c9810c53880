package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hq". It declares no
 * properties of its own.
 */
public class hq extends Device2<Object> {

    public static final hq INSTANCE = new hq();

    private hq() {
        super("hq", 0);
    }
}
