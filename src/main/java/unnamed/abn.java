package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abn". It declares no
 * properties of its own.
 */
public class abn extends Device2<Object> {

    public static final abn INSTANCE = new abn();

    private abn() {
        super("abn", 0);
    }
}
