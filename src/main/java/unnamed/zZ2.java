package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zZ2". It declares no
 * properties of its own.
 */
public class zZ2 extends Device2<Object> {

    public static final zZ2 INSTANCE = new zZ2();

    private zZ2() {
        super("zZ2", 0);
    }
}
