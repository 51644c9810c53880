package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CVG". It declares no
 * properties of its own.
 */
public class CVG extends Device2<Object> {

    public static final CVG INSTANCE = new CVG();

    private CVG() {
        super("CVG", 0);
    }
}
