package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zf". It declares no
 * properties of its own.
 */
public class zf extends Device2<Object> {

    public static final zf INSTANCE = new zf();

    private zf() {
        super("zf", 0);
    }
}
