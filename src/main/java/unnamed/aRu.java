package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRu". It declares no
 * properties of its own.
 */
public class aRu extends Device2<Object> {

    public static final aRu INSTANCE = new aRu();

    private aRu() {
        super("aRu", 0);
    }
}
