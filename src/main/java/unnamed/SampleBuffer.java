package unnamed;

/**
 * getLength gives the number of valid samples, which need not equal the length of the getSamples
 * array.
 */
public interface SampleBuffer extends SampleSource
{
	float[] getSamples();

	/**
	 * @return Sample count in the buffer.
	 */
	int getLength();

	void addListener(SampleBufferListener sampleBufferListener);

	/**
	 * @see #addListener(SampleBufferListener)
	 */
	void removeListener(SampleBufferListener sampleBufferListener);

	void clear();

	/**
	 * Whether the samples can be used yet.
	 */
	boolean isReady();
}
