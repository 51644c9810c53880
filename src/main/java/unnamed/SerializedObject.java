/*
 * Reads a graph of serialized objects in which each entry is either a back-reference to an object
 * already read or a new object of one of three type codes. New objects join the shared list before
 * their body is read, so nested entries can refer back to them. Each result is checked against the
 * type the caller expects, and getValue computes a Group lazily and caches it.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.IOException;
import java.util.List;

abstract class SerializedObject
{
    public static SerializedObject read(BinaryReader reader, List objects, Class expectedType)
        throws IOException
    {
        int type=reader.readInt();
        // -1 marks a reference: the next int indexes objects, e.g. index 2 with three objects read
        // returns the third.
        if (type==-1) {
            int idx=reader.readInt();
            if ((idx<0)||(idx>=objects.size())) {
                throw new IOException("Invalid object reference");
            }
            SerializedObject result=(SerializedObject)objects.get(idx);
            result.checkType(expectedType);
            return result;
        }
        SerializedObject result=createObject(type);
        result.checkType(expectedType);
        // Added before readBody so that references inside its own body resolve to it.
        objects.add(result);
        result.readBody(reader,objects);
        return result;
    }

    private static SerializedObject createObject(int type)
        throws IOException
    {
        switch (type) {
            case 0:
                return new MetadataReader();

            case 1:
                return new MetadataChainReader();

            case 2:
                return new DevicePersistentState();
        }
        // Any type code other than 0, 1 or 2 fails the read.
        throw new IOException("Unrecognized APPD object type "+type);
    }

    private void checkType(Class expectedType)
        throws IOException
    {
        if (!expectedType.isAssignableFrom(this.getClass())) {
            throw new IOException("Unexpected APPD object type");
        }
    }

    protected abstract void readBody(BinaryReader reader, List objects)
        throws IOException;

    public com.drarovan.ramona.core.Group getValue()
    {
        // Computed on first use and then reused; the assertion requires a non-null result.
        if (cached==null) {
            cached=computeValue();
            if (!$assertionsOff&&!AssertionHelper.holds(cached!=null)) {
                throw new AssertionError();
            }
        }
        return cached;
    }

    protected abstract com.drarovan.ramona.core.Group computeValue();

    private com.drarovan.ramona.core.Group cached;

    // Follows the assertion status of PluginHostConnection
    private static final boolean $assertionsOff=!PluginHostConnection.class.desiredAssertionStatus();
}
