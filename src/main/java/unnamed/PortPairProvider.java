/*
 * A port holder that exposes one input port and one output port.
 */
package unnamed;

import com.drarovan.ramona.core.Port;

public interface PortPairProvider extends PortHolder {
    Port getInputPort();

    Port getOutputPort();
}
