package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Builds, for inputs whose named values are of one class, the expression reading such a value.
 */
public abstract class TypeHandler {

    /** The class of the values this handler reads. */
    public abstract Class getType();

    /** The expression reading the value called name from the input. */
    public abstract NamedExpression create(String name);

    /**
     * The value called name of the input: a map's entry, or the input's getter, method or field of
     * that name.
     */
    protected static Object read(final Object input, final String name) {
        if (input instanceof Map) {
            return ((Map) input).get(name);
        }
        final String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (final String method : new String[] {"get" + suffix, "is" + suffix, name}) {
            try {
                final Method m = input.getClass().getMethod(method);
                return m.invoke(input);
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException("Reading the value " + name + " failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                // try the next form
            }
        }
        try {
            final Field field = input.getClass().getField(name);
            return field.get(input);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("The input has no value " + name, e);
        }
    }
}
