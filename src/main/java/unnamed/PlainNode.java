/*
 * Node subtype with no members, usable as a type tag.
 */
package unnamed;

public interface PlainNode extends Node{
}
