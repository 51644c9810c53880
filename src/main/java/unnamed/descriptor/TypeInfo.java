package unnamed.descriptor;

/**
 * The type information of an object, as its getTypeInfo() hands it out: the descriptor of its kind
 * (a setting, plug-in node or parameter widget type, or the per-class type info of a device). Not
 * the int value type of expressions (unnamed.TypeInfo).
 */
public interface TypeInfo
{
}
