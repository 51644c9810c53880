/*
 * Memberless interface that marks a type as an ObservableValue4.
 */
package unnamed;

public interface ParamSourceMarker extends ObservableValue4
{
}
