package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Reads the samples of a WAV file as a matrix: one row per channel, one column per frame.
 */
public final class MatrixReader implements AutoCloseable {

    private final WavFile file;

    private MatrixReader(WavFile file) {
        this.file = file;
    }

    /** Opens the file; a file that is no WAV file fails with a MatrixReadException. */
    public static MatrixReader open(File file) throws IOException {
        try {
            return new MatrixReader(WavFile.open(file));
        } catch (WavException e) {
            throw new MatrixReadException(e.getMessage());
        }
    }

    public int getChannelCount() {
        return file.getNumChannels();
    }

    public long getFrameCount() {
        return file.getNumFrames();
    }

    /**
     * Reads up to frames frames into data[channel][frame]; channels beyond the rows of data are
     * skipped. Returns the number of frames read.
     */
    public int read(double[][] data, int frames) throws IOException {
        final double[] frame = new double[file.getNumChannels()];
        int read = 0;
        while (read < frames && file.readFrame(frame)) {
            for (int c = 0; c < data.length && c < frame.length; c++) {
                if (read < data[c].length) {
                    data[c][read] = frame[c];
                }
            }
            read++;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
