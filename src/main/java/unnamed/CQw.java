package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CQw". It declares no
 * properties of its own.
 */
public class CQw extends Device2<Object> {

    public static final CQw INSTANCE = new CQw();

    private CQw() {
        super("CQw", 0);
    }
}
