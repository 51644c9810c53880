package unnamed;

/**
 * TODO
 */
public class FactoryKind {
    public static final FactoryKind INSTANCE = new FactoryKind();
}
