package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "VO". It declares no
 * properties of its own.
 */
public class VO extends Device2<Object> {

    public static final VO INSTANCE = new VO();

    private VO() {
        super("VO", 0);
    }
}
