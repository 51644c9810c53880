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

	void addListener(WaveformListener listener);

	/**
	 * @see #addListener(WaveformListener)
	 */
	void removeListener(WaveformListener listener);

	void clear();

	/**
	 * Whether the samples can be used yet.
	 */
	boolean isReady();

	/**
	 * The channels the samples are interleaved for: each valid sample holds a min/max pair per
	 * channel, so the array holds 2 * channels * getLength() values (1 while the buffer is empty).
	 */
	default int getChannelCount()
	{
		final int length = getLength();
		return length > 0 ? Math.max(1, getSamples().length / (2 * length)) : 1;
	}
}
