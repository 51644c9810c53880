package unnamed;

import java.util.function.Function;

/**
 * The value of a source passed through a function; listeners hear each change of the source.
 */
public class MappedValue implements Listenable {
    private final Listenable source;
    private final Function function;

    public MappedValue(Listenable source, Function function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public void addListener(EventListener listener) {
        source.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        source.removeListener(listener);
    }

    @Override
    public boolean isObservable() {
        return source.isObservable();
    }

    @Override
    public Object getValue() {
        return function.apply(source.getValue());
    }
}
