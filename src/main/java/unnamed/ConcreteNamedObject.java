/*
 * Builds a concrete named object in a fixed order: initialize, then postInit, then finishCreation,
 * then a consistency assertion before the object is returned.
 */
package unnamed;

public class ConcreteNamedObject extends NamedObjectBase {

    public static ConcreteNamedObject create() {
        ConcreteNamedObject object = new ConcreteNamedObject();
        object.init();
        object.finishCreation();

        assert Invariants.check(object.isConsistent());
        return object;
    }

    protected ConcreteNamedObject() {
    }

    protected final void init() {
        super.initialize();
        postInit();
    }
}
