package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRT". It declares no
 * properties of its own.
 */
public class aRT extends Device2<Object> {

    public static final aRT INSTANCE = new aRT();

    private aRT() {
        super("aRT", 0);
    }
}
