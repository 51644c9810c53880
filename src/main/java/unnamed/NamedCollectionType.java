/*
 * Singleton type descriptor named named_collection with id 1632 for NamedCollection. onInit adds
 * it to the shared CollectionTypeBase.TYPES list. It is never hidden, and createGig makes each new
 * instance with the plain constructor.
 */
package unnamed;

import java.util.List;

public class NamedCollectionType extends CollectionTypeBase {
    public final static NamedCollectionType INSTANCE = new NamedCollectionType();

    private NamedCollectionType() {
        super("named_collection", 1632);
    }

    @Override
    public void onInit() {
        addToList(CollectionTypeBase.TYPES);
    }

    @Override
    protected void addToList(List toList) {
        super.addToList(toList);
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public Class getType() {
        return NamedCollection.class;
    }

    protected NamedCollection createInstance() {
        return new NamedCollection();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    protected com.drarovan.ramona.core.Group createGig() {
        return createInstance();
    }

}
