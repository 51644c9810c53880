package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "MP". It declares no
 * properties of its own.
 */
public class MP extends Device2<Object> {

    public static final MP INSTANCE = new MP();

    private MP() {
        super("MP", 0);
    }
}
