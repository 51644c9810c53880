/*
 * Marker interface that adds no members to ParameterListener.
 */
package unnamed;

public interface Marker6 extends ParameterListener {
}
