/*
 * Declares ParameterPage, an interface that adds no members to ParameterBase2.
 */
package unnamed;

public interface ParameterPage extends ParameterBase2 {
}
