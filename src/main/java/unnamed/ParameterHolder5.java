/*
 * Combines ParameterContainer and DeviceNodeFacet into one type with no added members.
 */
package unnamed;

public interface ParameterHolder5 extends ParameterContainer, DeviceNodeFacet {
}
