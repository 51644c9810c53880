/*
 * Exposes an audio engine and a file-browser target, with reset, start and stop controls.
 */
package unnamed;

import com.drarovan.ramona.core.AudioNode;

public interface EngineHolder extends ViewContextMarker {

	AudioNode getEngine();

	FileBrowserSource getTarget();

	void reset();

	void start();

	void stop();


}
