/*
 * Extends DeviceHostBase with input and output port getters and a label setter.
 */
package unnamed;

import com.drarovan.ramona.core.Port;

public interface DeviceHost4 extends DeviceHostBase
{
	Port getInputPort();

	Port getOutputPort();

	void setLabel(final String label);
}
