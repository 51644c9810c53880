/*
 * Adds no members; it only extends ParameterSourceBase under this name.
 */
package unnamed;

public interface ParameterSource4 extends ParameterSourceBase {}
