/*
 * Estimates object memory footprints by walking class fields with reflection, with extra passes
 * over the backing arrays of ArrayList and HashMap. sizeOf(Class) climbs the superclass chain,
 * counting Object as 16 bytes, each instance reference as 8 and each primitive by its width. The
 * static block opens the private elementData and table fields once; if either lookup fails, the
 * handler is told and that field stays null. Element, key and value objects are never sized
 * themselves.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

// CHECKSTYLE:OFF
public class ObjectSizes
{
    private static Field                      elementDataField;
    private static Field                      tableField;

    static
    {
        try
        {
            elementDataField = ArrayList.class.getDeclaredField("elementData");
            elementDataField.setAccessible(true);
        }
        catch (final SecurityException e)
        {
            Debug.handler.handle(e);
        }
        catch (final NoSuchFieldException e)
        {
            Debug.handler.handle(e);
        }
        try
        {
            tableField = HashMap.class.getDeclaredField("table");
            tableField.setAccessible(true);
        }
        catch (final SecurityException e)
        {
            Debug.handler.handle(e);
        }
        catch (final NoSuchFieldException e)
        {
            Debug.handler.handle(e);
        }
    }

    public static long sizeOf(final Object object)
    {
        return sizeOf(object.getClass());
    }

    public static long sizeOf(final ArrayList list)
    {
        long size = sizeOf((Object)list);
        try
        {
            // Counts the backing array's full capacity, not just the list's size, so 3 items in a
            // 10-slot array add 80 bytes.
            final Object[] elementData = (Object[])elementDataField.get(list);
            size += sizeOf(elementData);
        }
        catch (final IllegalArgumentException e)
        {
            Debug.handler.handle(e);
        }
        catch (final IllegalAccessException e)
        {
            Debug.handler.handle(e);
        }
        return size;
    }

    public static long sizeOf(final HashMap map)
    {
        long size = sizeOf((Object)map);
        try
        {
            final Object[] table = (Object[])tableField.get(map);
            // The table is only allocated once the map receives its first entry
            if (table != null)
            {
                size += sizeOf(table);
                // Adds one shallow size per occupied bucket, taken from the class of the head
                // node; nodes chained behind it are not visited.
                for (int i = 0; i < table.length; ++i)
                {
                    final Object node = table[i];
                    if (node != null)
                    {
                        size += sizeOf(node);
                    }
                }
            }
        }
        catch (final IllegalArgumentException e)
        {
            Debug.handler.handle(e);
        }
        catch (final IllegalAccessException e)
        {
            Debug.handler.handle(e);
        }
        return size;
    }

    public static long sizeOf(final Class c)
    {
        if (c == Object.class)
        {
            return 16L;
        }

        if (c.isPrimitive())
        {
            return primitiveSize(c);
        }

        // For example, a class extending Object with one int and one String field gives 16 + 4 + 8
        // = 28, with no rounding.
        long size = sizeOf(c.getSuperclass());

        final Field[] fields;
        for (final Field field : fields = c.getDeclaredFields())
        {
            // Static fields do not take space in the instance
            if ((field.getModifiers() & 8) != 0)
            {
                continue;
            }

            final Class type = field.getType();
            if (!type.isPrimitive())
            {
                size += 8L;
            }
            else
            {
                size += primitiveSize(type);
            }
        }
        return size;
    }

    private static long primitiveSize(final Class c)
    {
        assert (Debug.check(c.isPrimitive()));
        if (c == Double.TYPE)
        {
            return 8L;
        }
        if (c == Float.TYPE)
        {
            return 4L;
        }
        if (c == Long.TYPE)
        {
            return 8L;
        }
        if (c == Integer.TYPE)
        {
            return 4L;
        }
        if (c == Short.TYPE)
        {
            return 2L;
        }
        if (c == Character.TYPE)
        {
            return 2L;
        }
        if (c == Byte.TYPE)
        {
            return 1L;
        }
        if (c == Boolean.TYPE)
        {
            return 1L;
        }
        if (c.isArray())
        {
            return 8L;
        }
        // Of the primitive classes, only void.class gets past every check above and reaches this
        // throw.
        throw new UnsupportedOperationException("Cannot compute size of primitive type " + c);
    }

    public static long sizeOf(final Object[] objects)
    {
        // Counts 8 bytes per slot, so a 16-slot table gives 128; no array header is added.
        return objects.length * 8;
    }
}
