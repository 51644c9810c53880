package unnamed;

/**
 * A value of any object type that tells its listeners when it changes: the base of the plain
 * object properties (a colour, a state, a linked object). Subclasses keep the value.
 */
public abstract class ObjectValueBase extends ChangeSupport {

    public abstract void setValue(Object value);

    public abstract Object getValue();
}
