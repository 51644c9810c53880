package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kf". It declares no
 * properties of its own.
 */
public class kf extends Device2<Object> {

    public static final kf INSTANCE = new kf();

    private kf() {
        super("kf", 0);
    }
}
