package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Makes the core item a context stands for; a core item's context is the item itself.
 */
public final class Factory extends Device2<Object> implements FactoryView, FactoryKind {

    public static final Factory INSTANCE = new Factory();

    private Factory() {
        super("factory", 0);
    }

    public Object create(final Context2 context) {
        return context;
    }
}
