package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The type info of each kind of object: one per class, made the first time it is asked for.
 */
final class TypeInfos {

    private static final Map<Class, unnamed.descriptor.TypeInfo> TYPES = new HashMap<Class, unnamed.descriptor.TypeInfo>();

    private TypeInfos() {
    }

    static synchronized unnamed.descriptor.TypeInfo of(final Object object) {
        unnamed.descriptor.TypeInfo type = TYPES.get(object.getClass());
        if (type == null) {
            type = new ClassTypeInfo(object.getClass());
            TYPES.put(object.getClass(), type);
        }
        return type;
    }

    /** The type info of one class: it names the class it stands for. */
    private static final class ClassTypeInfo implements unnamed.descriptor.TypeInfo {

        private final Class type;

        ClassTypeInfo(final Class type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type.getSimpleName();
        }
    }
}
