package unnamed;

import java.util.function.Function;

/**
 * The text of a duration that changes: the seconds of the source, formatted by the function each
 * time the value is read. Listeners of the text are listeners of the source.
 */
public class DurationValue extends MappedValue {

    public DurationValue(ObjectCollectionSource seconds, Function<Double, String> format) {
        super(seconds, value -> format.apply(seconds.getDoubleValue()));
    }
}
