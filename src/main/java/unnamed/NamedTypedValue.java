package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A named value with a type, seen at each level of the model: the value it is at each level, and
 * the types that describe it.
 */
public interface NamedTypedValue {

    ObservableBaseType getObservableBaseType();

    ObservableBase asObservableBase();

    Device2 getDevice2();

    Context2 asContext2();

    Group asGroup();

    Clip2 getClip2();
}
