/*
 * Gives access to a binary value's node, type info, handle and metadata.
 */
package unnamed;

public interface BinaryValueHolder {

    com.drarovan.ramona.core.Group getNode();

    Device2 getTypeInfo();

    com.drarovan.ramona.core.Context2 getHandle();

    Clip2 getMeta();
}
