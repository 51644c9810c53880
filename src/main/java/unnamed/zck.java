package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zck". It declares no
 * properties of its own.
 */
public class zck extends Device2<Object> {

    public static final zck INSTANCE = new zck();

    private zck() {
        super("zck", 0);
    }
}
