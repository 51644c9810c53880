/*
 * Element subtype with no members, usable as a type tag.
 */
package unnamed;

public interface OrderedNode extends Element{
}
