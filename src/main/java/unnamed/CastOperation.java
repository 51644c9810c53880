/*
 * Emits the instructions that convert a source value to a target type.
 */
package unnamed;

import java.io.IOException;

public interface CastOperation
{
    public TypedName cast(LlvmWriter out, TypedName source, DataType target) throws IOException;
}
