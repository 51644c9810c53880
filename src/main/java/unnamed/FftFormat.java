/*
 * Describes a native data type by its layout name, size, label and vectorization. createFft
 * derives a float-array layout name from bin and channel counts.
 */
package unnamed;

public class FftFormat extends NativeDataType {
	public static FftFormat create(
			boolean isVectorized,
			final String name,
			int size,
			final String label,
			boolean ready) {
		// create runs initialize and then registerName; the validity check runs only when
		// assertions are enabled.
		FftFormat format = new FftFormat();
		format.initialize(isVectorized, name, size, label, ready);

		format.registerName();
		assert Asserts.isValid(format.getNode());

		return format;
	}

	protected final void initialize(boolean isVectorized, final String name, int size, final String label, boolean ready) {
		super.initializeType(isVectorized);
		this.setLayout(name, size, ready);
		this.setLabel(label);
	}

	public static FftFormat createFft(boolean isVectorized, int binCount, int channelCount, boolean ready) {
		// One extra bin is added, the count is doubled, then multiplied by channels. For example,
		// 512 bins and 2 channels give 2*513*2 = 2052, naming "[ 2052 x f32 ]*".
		final int arrayLength = 2 * (binCount + 1) * channelCount;
		return create(isVectorized, "[ " + arrayLength + " x f32 ]*",
				8, "FFT", ready);
	}

	protected FftFormat() {}
}
