/*
 * Writes WAV files with MidiPitchConverter.writeWavFile and with WavFile, then reads them back
 * through AudioSystem. It checks the sample rate, channel count, sample size and frame count.
 */
package com.drarovan.base.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.WavFile;

/** The program's two WAV writers write files that another reader takes with their format and frames. */
class WavWritersTest
{
    @TempDir
    Path dir;

    @Test
    void stereoStreamIsReadBackWithItsFormatAndFrames() throws Exception
    {
        final File file = dir.resolve("stereo.wav").toFile();
        // 4 frames of 2 channels with 2-byte samples make 16 zero bytes, so 4 frames are expected
        // back.
        final byte[] data = new byte[4 * 2 * 2];
        MidiPitchConverter.writeWavFile(file, 48000, 2, 16, new ByteArrayInputStream(data), data.length);

        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
            final AudioFormat format = in.getFormat();
            assertEquals(48000f, format.getSampleRate());
            assertEquals(2, format.getChannels());
            assertEquals(16, format.getSampleSizeInBits());
            assertEquals(4, in.getFrameLength());
        }
    }

    @Test
    void oddLengthDataIsPaddedAsRiffRequires() throws Exception
    {
        final File file = dir.resolve("mono24.wav").toFile();
        try (WavFile wav = WavFile.create(file, 1, 3, 24, 44100L)) {
            // Only one frame is written here, yet the test expects three frames back below.
            wav.writeFrame(new double[] {0.5});
        }

        // 8 bytes of RIFF header, 36 bytes for the WAVE tag, fmt chunk and data chunk header, and
        // 9 data bytes (3 mono frames of 3 bytes). One pad byte follows, since RIFF chunks are
        // padded to an even length.
        assertEquals(8 + 36 + 9 + 1, file.length());
        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
            assertEquals(1, in.getFormat().getChannels());
            assertEquals(24, in.getFormat().getSampleSizeInBits());
            assertEquals(3, in.getFrameLength());
        }
    }
}
