/*
 * A parameter owner exposing a sample source, float values and listener registration.
 */
package unnamed;

public interface SampleBufferSource extends ParameterOwner {
	SampleSource getSource();

	float[] getValues();

	void addListener(EventListener listener);

	void removeListener(EventListener listener);
}
