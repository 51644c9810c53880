package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVi". It declares no
 * properties of its own.
 */
public class aVi extends Device2<Object> {

    public static final aVi INSTANCE = new aVi();

    private aVi() {
        super("aVi", 0);
    }
}
