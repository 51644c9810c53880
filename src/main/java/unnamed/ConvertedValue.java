package unnamed;

import java.util.function.Function;

/**
 * A value converted from another by a function (a sync mode to the index of the panel it shows);
 * listeners hear each change of the source.
 */
public class ConvertedValue extends MappedValue {

    public ConvertedValue(Listenable source, Function<Object, Object> converter) {
        super(source, converter);
    }
}
