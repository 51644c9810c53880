/*
 * Reads and writes RIFF/WAVE audio one frame at a time. open walks the chunk list until the data
 * chunk, requiring a format chunk before it, and leaves the stream at the first sample; create
 * writes a 44-byte header at once. readFrame and writeFrame convert each sample between
 * little-endian bytes and doubles, while a shared frame counter stops reading at the header's
 * frame count and lets close pad a written file with silence up to that count. An instance holds
 * either an input or an output stream, and the other is null.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A RIFF/WAVE file read or written frame by frame: integer PCM of 8 to 32 bits or 32-bit float,
 * samples scaled to -1..1.
 */
public final class WavFile implements AutoCloseable {

    /**
     * Format codes of the fmt chunk; for an extensible header with the full layout, open replaces
     * this code with the one in its sub-format field.
     */
    private static final int FORMAT_PCM = 1;
    private static final int FORMAT_FLOAT = 3;
    private static final int FORMAT_EXTENSIBLE = 0xFFFE;

    private final int numChannels;
    private final long numFrames;
    private final int bitsPerSample;
    private final long sampleRate;
    private final boolean floatFormat;
    private final InputStream in;
    private final OutputStream out;
    /**
     * Frames read or written so far; readFrame stops when it reaches numFrames, and close pads up
     * to it.
     */
    private long framesDone;

    private WavFile(int numChannels, long numFrames, int bitsPerSample, long sampleRate, boolean floatFormat,
        InputStream in, OutputStream out) {
        this.numChannels = numChannels;
        this.numFrames = numFrames;
        this.bitsPerSample = bitsPerSample;
        this.sampleRate = sampleRate;
        this.floatFormat = floatFormat;
        this.in = in;
        this.out = out;
    }

    /**
     * Opens the file for reading; the position is at the first frame.
     */
    public static WavFile open(File file) throws IOException, WavException {
        final InputStream stream = new BufferedInputStream(new FileInputStream(file));
        try {
            final DataInputStream data = new DataInputStream(stream);
            // Tags are read as little-endian ints, so they match the values that tag builds from
            // the same four characters.
            if (readTag(data) != tag("RIFF")) {
                throw new WavException("Not a RIFF file: " + file);
            }
            // The RIFF size is not used; the data chunk's own size gives the frame count.
            readInt(data);
            if (readTag(data) != tag("WAVE")) {
                throw new WavException("Not a WAVE file: " + file);
            }
            int format = -1;
            int channels = 0;
            long rate = 0;
            int bits = 0;
            while (true) {
                final int chunk = readTag(data);
                // Chunk sizes are unsigned 32-bit, masked into a long so large sizes stay
                // positive.
                final long size = readInt(data) & 0xFFFFFFFFL;
                if (chunk == tag("fmt ")) {
                    format = readShort(data);
                    channels = readShort(data);
                    rate = readInt(data) & 0xFFFFFFFFL;
                    // Byte rate and block align are skipped; the block size is recomputed from
                    // channels and bits.
                    readInt(data);
                    readShort(data);
                    bits = readShort(data);
                    // The extended part holds its size, valid bits, channel mask, then the
                    // sub-format whose first two bytes are the format code: 16 + 2 + 2 + 4 + 2 =
                    // 26 bytes read, the rest skipped.
                    if (format == FORMAT_EXTENSIBLE && size >= 40) {
                        readShort(data);
                        readShort(data);
                        readInt(data);
                        format = readShort(data);
                        skip(data, size - 26 + (size & 1));
                    } else {
                        // RIFF pads odd-sized chunks to an even length, so (size & 1) also skips
                        // the pad byte; a 17-byte fmt chunk skips 1 + 1 bytes.
                        skip(data, size - 16 + (size & 1));
                    }
                } else if (chunk == tag("data")) {
                    // format starts at -1, so a data chunk with no fmt chunk before it is refused.
                    if (format < 0) {
                        throw new WavException("Data before format in " + file);
                    }
                    final boolean isFloat = format == FORMAT_FLOAT;
                    if (format != FORMAT_PCM && format != FORMAT_FLOAT && format != FORMAT_EXTENSIBLE) {
                        throw new WavException("Unsupported WAV format " + format + ": " + file);
                    }
                    if (channels <= 0 || bits < 8 || bits > 32 || bits % 8 != 0) {
                        throw new WavException("Unsupported WAV layout in " + file);
                    }
                    // Data bytes divided by the frame size, e.g. 176400 bytes of 16-bit stereo
                    // gives 176400 / 4 = 44100 frames; bytes of a partial last frame are dropped.
                    final long frames = size / ((long) channels * (bits / 8));
                    // The stream stays open and positioned at the samples; close releases it.
                    return new WavFile(channels, frames, bits, rate, isFloat, stream, null);
                } else {
                    skip(data, size + (size & 1));
                }
            }
        } catch (EOFException e) {
            stream.close();
            throw new WavException("Truncated WAV file: " + file);
        } catch (IOException | WavException | RuntimeException e) {
            // Any other failure also closes the stream before rethrowing, so the open file is
            // released.
            stream.close();
            throw e;
        }
    }

    /**
     * Creates the file for writing integer PCM frames; the header is written at once.
     */
    public static WavFile create(File file, int numChannels, long numFrames, int bitsPerSample, long sampleRate)
        throws IOException, WavException {
        if (numChannels <= 0 || bitsPerSample < 8 || bitsPerSample > 32 || bitsPerSample % 8 != 0) {
            throw new WavException("Unsupported WAV layout");
        }
        final OutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
        final int blockAlign = numChannels * bitsPerSample / 8;
        final long dataSize = numFrames * blockAlign;
        writeTag(stream, "RIFF");
        // 36 counts WAVE, the fmt chunk with its header and the data chunk header; the pad byte
        // makes an odd data size even.
        writeInt(stream, (int) (36 + dataSize + (dataSize & 1)));
        writeTag(stream, "WAVE");
        writeTag(stream, "fmt ");
        writeInt(stream, 16);
        writeShort(stream, FORMAT_PCM);
        writeShort(stream, numChannels);
        writeInt(stream, (int) sampleRate);
        // Byte rate is rate times frame size, e.g. 44100 Hz 16-bit stereo gives 44100 * 4 =
        // 176400.
        writeInt(stream, (int) (sampleRate * blockAlign));
        writeShort(stream, blockAlign);
        writeShort(stream, bitsPerSample);
        writeTag(stream, "data");
        writeInt(stream, (int) dataSize);
        return new WavFile(numChannels, numFrames, bitsPerSample, sampleRate, false, null, stream);
    }

    public long getNumFrames() {
        return numFrames;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public long getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    /**
     * Reads the next frame into samples (one value per channel); false at the end of the data.
     */
    public boolean readFrame(double[] samples) throws IOException {
        // The header's frame count bounds reading, so chunks after the data are never taken as
        // samples.
        if (framesDone >= numFrames) {
            return false;
        }
        for (int c = 0; c < numChannels; ++c) {
            final double value = readSample();
            // Channels beyond the array are still read and dropped, keeping the stream on frame
            // boundaries.
            if (c < samples.length) {
                samples[c] = value;
            }
        }
        ++framesDone;
        return true;
    }

    /**
     * Writes one frame; samples beyond the file's channels are ignored, missing ones are silent.
     */
    public void writeFrame(double[] samples) throws IOException {
        for (int c = 0; c < numChannels; ++c) {
            writeSample(c < samples.length ? samples[c] : 0.0);
        }
        // Counted so that close knows how many silent frames are still owed.
        ++framesDone;
    }

    private double readSample() throws IOException {
        final int bytes = bitsPerSample / 8;
        int raw = 0;
        for (int i = 0; i < bytes; ++i) {
            final int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            // Bytes arrive low byte first and are assembled into raw.
            raw |= b << (8 * i);
        }
        if (floatFormat) {
            return Float.intBitsToFloat(raw);
        }
        // 8-bit samples are unsigned with 128 as zero: 0 gives -1.0 and 255 gives 0.9921875.
        if (bytes == 1) {
            return (raw - 128) / 128.0;
        }
        // Shifting left then arithmetically right sign-extends: 24-bit 0x800000 becomes -8388608,
        // divided by 8388608 gives -1.0.
        final int shift = 32 - bitsPerSample;
        return ((raw << shift) >> shift) / (double) (1L << (bitsPerSample - 1));
    }

    private void writeSample(double value) throws IOException {
        final int bytes = bitsPerSample / 8;
        // Values are clamped to -1..1 and scaled by the largest positive code, so at 16 bits 1.0
        // writes 32767 and -1.0 writes -32767.
        final double clamped = Math.max(-1.0, Math.min(1.0, value));
        final long max = (1L << (bitsPerSample - 1)) - 1;
        long raw = Math.round(clamped * max);
        if (bytes == 1) {
            // 8-bit output is offset to unsigned: 0.0 writes 128, -1.0 writes -127 + 128 = 1.
            raw += 128;
        }
        for (int i = 0; i < bytes; ++i) {
            out.write((int) (raw >> (8 * i)) & 0xFF);
        }
    }

    /**
     * Closes the file; a written file is padded with silence to the frame count of its header.
     */
    @Override
    public void close() throws IOException {
        if (out != null) {
            // Zero samples; at 8 bits writeSample turns 0.0 into 128, the unsigned zero.
            final double[] silence = new double[numChannels];
            while (framesDone < numFrames) {
                writeFrame(silence);
            }
            // An odd data size gets the pad byte that the RIFF size written by create already
            // counts.
            if ((numFrames * numChannels * (bitsPerSample / 8) & 1) != 0) {
                out.write(0);
            }
            out.close();
        }
        if (in != null) {
            in.close();
        }
    }

    private static int tag(String name) {
        // The first character goes into the low byte, matching the order readInt and writeInt use.
        return name.charAt(0) | name.charAt(1) << 8 | name.charAt(2) << 16 | name.charAt(3) << 24;
    }

    private static int readTag(DataInputStream data) throws IOException {
        return readInt(data);
    }

    private static int readInt(DataInputStream data) throws IOException {
        // DataInputStream reads big-endian; reversing gives the little-endian value WAV stores.
        return Integer.reverseBytes(data.readInt());
    }

    private static int readShort(DataInputStream data) throws IOException {
        // Masked to 0..65535 so 0xFFFE compares equal to FORMAT_EXTENSIBLE instead of going
        // negative.
        return Short.reverseBytes(data.readShort()) & 0xFFFF;
    }

    private static void skip(DataInputStream data, long count) throws IOException {
        long left = count;
        while (left > 0) {
            final long skipped = data.skip(left);
            // skip may return 0 before the end; reading a byte either advances one or throws
            // EOFException at the end, so the loop cannot spin.
            if (skipped <= 0) {
                data.readByte();
                --left;
            } else {
                left -= skipped;
            }
        }
    }

    private static void writeTag(OutputStream stream, String name) throws IOException {
        writeInt(stream, tag(name));
    }

    private static void writeInt(OutputStream stream, int value) throws IOException {
        for (int i = 0; i < 4; ++i) {
            stream.write((value >> (8 * i)) & 0xFF);
        }
    }

    private static void writeShort(OutputStream stream, int value) throws IOException {
        stream.write(value & 0xFF);
        stream.write((value >> 8) & 0xFF);
    }
}
