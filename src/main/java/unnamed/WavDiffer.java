package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Compares two WAV files frame by frame: the observer hears each pair of frames, and the
 * difference signal (actual minus expected) is written to the output.
 */
public final class WavDiffer {

    private WavDiffer() {
    }

    /**
     * False when the files differ in channel count or length; their common frames are still
     * compared and written. Mono files are compared as both channels.
     */
    public static boolean diff(File actualFile, File expectedFile, SampleObserver observer, WavFile out)
        throws IOException, WavException {
        try (WavFile actual = WavFile.open(actualFile); WavFile expected = WavFile.open(expectedFile)) {
            final double[] a = new double[Math.max(2, actual.getNumChannels())];
            final double[] e = new double[Math.max(2, expected.getNumChannels())];
            final double[] d = new double[2];
            int count = 0;
            while (actual.readFrame(a) && expected.readFrame(e)) {
                final double aRight = actual.getNumChannels() > 1 ? a[1] : a[0];
                final double eRight = expected.getNumChannels() > 1 ? e[1] : e[0];
                observer.update(count++, a[0], aRight, e[0], eRight);
                d[0] = a[0] - e[0];
                d[1] = aRight - eRight;
                out.writeFrame(d);
            }
            return actual.getNumChannels() == expected.getNumChannels()
                && actual.getNumFrames() == expected.getNumFrames();
        }
    }
}
