/*
 * Describes the observable item kind, named "observable_item" with id 0, and hands out one
 * AtomObserver for each property or action such an item has. Each accessor builds its descriptor
 * through declare on the first call, keeps it in its field and returns that same object on every
 * later call. The static create makes the index-positioned items themselves, and the protected
 * constructor lets subclasses describe other kinds under their own name and id while keeping all
 * of these accessors.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Descriptor of the observable items of the model: the properties and actions every item has,
 * which keys and change records name.
 */
public class ItemFactory extends DetectorBase implements FactoryBase {

    /**
     * The shared descriptor; the private constructor means further instances come only from
     * subclasses.
     */
    public static final ItemFactory INSTANCE = new ItemFactory();
    /**
     * Each of these fields stays null until its accessor is first called, then holds the
     * descriptor that accessor returns from then on.
     */
    private AtomObserver notifierProperty;
    private AtomObserver uuidProperty;
    private AtomObserver enabledProperty;
    private AtomObserver selectedProperty;
    private AtomObserver armedProperty;
    private AtomObserver soloedProperty;
    private AtomObserver mutedProperty;
    private AtomObserver visibleProperty;
    private AtomObserver eventProperty;
    private AtomObserver intsAction;
    private AtomObserver updateAction;
    private AtomObserver loadAction;
    private AtomObserver deleteAction;
    private AtomObserver clearAction;
    private AtomObserver resetAction;
    private AtomObserver defaultAction;
    private AtomObserver pressAction;
    private AtomObserver holdAction;
    private AtomObserver releaseAction;

    private ItemFactory() {
        super("observable_item", 0);
    }

    /** The item at position index of a fixed set of items, such as the rows of a tree. */
    public static Group create(final int index) {
        // A new AtomValue on every call, nothing cached: create(2) gives a fresh item set to index
        // 2.
        final AtomValue item = new AtomValue();
        item.setIndex(index);
        return item;
    }

    /**
     * Every descriptor is owned by this factory and gets an empty argument array and a false flag.
     * The ids run from 1 to 19 in the order of the accessors: the nine properties take 1 to 9 and
     * the actions take 10 to 19.
     */
    private AtomObserver declare(final String name, final int id) {
        return new AtomObserver(name, id, this, null, new Object[0], false);
    }

    /**
     * The first call declares "notifier" with id 1 and stores it, so a second call returns the
     * same object and does not create another.
     */
    public AtomObserver notifierProperty() {
        if (notifierProperty == null)
            notifierProperty = declare("notifier", 1);
        return notifierProperty;
    }

    public AtomObserver uuidProperty() {
        if (uuidProperty == null)
            uuidProperty = declare("uuid", 2);
        return uuidProperty;
    }

    public AtomObserver enabledProperty() {
        if (enabledProperty == null)
            enabledProperty = declare("enabled", 3);
        return enabledProperty;
    }

    public AtomObserver selectedProperty() {
        if (selectedProperty == null)
            selectedProperty = declare("selected", 4);
        return selectedProperty;
    }

    public AtomObserver armedProperty() {
        if (armedProperty == null)
            armedProperty = declare("armed", 5);
        return armedProperty;
    }

    public AtomObserver soloedProperty() {
        if (soloedProperty == null)
            soloedProperty = declare("soloed", 6);
        return soloedProperty;
    }

    public AtomObserver mutedProperty() {
        if (mutedProperty == null)
            mutedProperty = declare("muted", 7);
        return mutedProperty;
    }

    public AtomObserver visibleProperty() {
        if (visibleProperty == null)
            visibleProperty = declare("visible", 8);
        return visibleProperty;
    }

    public AtomObserver eventProperty() {
        if (eventProperty == null)
            eventProperty = declare("event", 9);
        return eventProperty;
    }

    /**
     * The actions begin at id 10, right after the last property, event, at 9.
     */
    public AtomObserver intsAction() {
        if (intsAction == null)
            intsAction = declare("ints", 10);
        return intsAction;
    }

    public AtomObserver updateAction() {
        if (updateAction == null)
            updateAction = declare("update", 11);
        return updateAction;
    }

    public AtomObserver loadAction() {
        if (loadAction == null)
            loadAction = declare("load", 12);
        return loadAction;
    }

    public AtomObserver deleteAction() {
        if (deleteAction == null)
            deleteAction = declare("delete", 13);
        return deleteAction;
    }

    public AtomObserver clearAction() {
        if (clearAction == null)
            clearAction = declare("clear", 14);
        return clearAction;
    }

    public AtomObserver resetAction() {
        if (resetAction == null)
            resetAction = declare("reset", 15);
        return resetAction;
    }

    public AtomObserver defaultAction() {
        if (defaultAction == null)
            defaultAction = declare("default", 16);
        return defaultAction;
    }

    public AtomObserver pressAction() {
        if (pressAction == null)
            pressAction = declare("press", 17);
        return pressAction;
    }

    public AtomObserver holdAction() {
        if (holdAction == null)
            holdAction = declare("hold", 18);
        return holdAction;
    }

    public AtomObserver releaseAction() {
        if (releaseAction == null)
            releaseAction = declare("release", 19);
        return releaseAction;
    }

    /** A descriptor of a kind of observable item that has the item properties and more. */
    protected ItemFactory(final String name, final int id) {
        // In a subclass, the inherited accessors still pass this as the owner, so the subclass
        // instance owns descriptors with the same names and ids as above.
        super(name, id);
    }
}
