package unnamed;

/**
 * The descriptor that hosts an observable value: the value's bindings and change notices name
 * it through current().
 */
public class ValueHost extends AttachableType implements ValueHostView {

    protected ValueHost(String name, int id) {
        super(name, id);
    }

    /** The key the hosted value is kept and recorded under: the host itself. */
    public Object current() {
        return this;
    }
}
