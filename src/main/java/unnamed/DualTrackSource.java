/*
 * A parameter owner that exposes a primary and a secondary signal source plus a mixer node.
 */
package unnamed;

import com.drarovan.ramona.core.AudioNode;
import com.drarovan.ramona.core.SignalSource;

public interface DualTrackSource extends ParameterOwner {

	public SignalSource getPrimary();
	public AudioNode getMixer();

	public SignalSource getSecondary();

}
