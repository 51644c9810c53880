package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The type info of each kind of object: one per class, made the first time it is asked for.
 */
final class TypeInfos {

    private static final Map<Class, TypeInfo> TYPES = new HashMap<Class, TypeInfo>();

    private TypeInfos() {
    }

    static synchronized TypeInfo of(final Object object) {
        TypeInfo type = TYPES.get(object.getClass());
        if (type == null) {
            type = TypeInfo.create();
            TYPES.put(object.getClass(), type);
        }
        return type;
    }
}
