package unnamed.descriptor;

/**
 * The type descriptor of a style node, as its getTypeDescriptor() hands it out (the icon button
 * and panel style types). Not the base of the parameters (unnamed.ParameterBase).
 */
public interface ParameterBase
{
}
