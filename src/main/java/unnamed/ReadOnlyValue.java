/*
 * TaggedValue subinterface that declares no members of its own.
 */
package unnamed;

public interface ReadOnlyValue extends TaggedValue {

}
