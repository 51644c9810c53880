/*
 * Parameter2 subinterface that declares no members of its own.
 */
package unnamed;

public interface TrackableValue extends Parameter2 {

}
