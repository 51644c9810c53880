package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.sample_analysis.AnalysisCache;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.sample_analysis.CouldNotAnalyzeOnsetsException;
import com.drarovan.flt.sample_analysis.OnsetList;
import com.drarovan.flt.sample_analysis.VampOnsetAnalyzer;

import unnamed.CacheFile;
import unnamed.IncludeSettings;
import unnamed.LruCache;
import unnamed.ReusableBuffer;
import unnamed.SizedCache;

/**
 * Job: the onsets of a loaded sample are detected and cached. The analysis cache is made as the
 * start makes it (FloatMainApplication.initAudioAnalysis, with the onset-detection transform of the
 * shipped resource folder), and each sample is analysed as a sample load starts it
 * (SampleLoadState.finishLoad -> AudioAnalysis.start).
 */
class SampleOnsetAnalysisTest
{
    @TempDir
    File dir;

    @Test
    void onsetsOfALoadedSampleAreDetectedThenReadFromTheCache() throws Exception
    {
        final File transformDir = new IncludeSettings(CacheFile.forDirectory(new File("src/main/resources"))).getRoot()
                .resolve("VampTransforms/OnsetDetection").getFile();
        final File transform = new File(transformDir, "Default.vamp");
        final File clicks = writeClickTrack(new File(this.dir, "clicks.wav"), 0.25, 0.75);

        final AudioAnalysis first = newCache(transform).getOrAnalyze(new LocalFileLocation(clicks));
        load(first, clicks);
        final OnsetList onsets = first.getOnsets();
        assertNotNull(onsets);
        assertEquals(2, onsets.size());
        assertEquals(0.25, onsets.getOnset(0), 0.01);
        assertEquals(0.75, onsets.getOnset(1), 0.01);
        assertTrue(onsets.getIntensity(0) > 0);

        // A later start of the program finds the onsets in its cache; the host does not run again,
        // so the cached file stays as it was.
        final File cached = first.getCacheFile(transform);
        final long written = cached.lastModified();
        final AudioAnalysis again = newCache(transform).getOrAnalyze(new LocalFileLocation(clicks));
        load(again, clicks);
        assertEquals(onsets.getOnset(1), again.getOnsets().getOnset(1));
        assertEquals(written, cached.lastModified());

        final File text = new File(this.dir, "notes.wav");
        Files.writeString(text.toPath(), "not audio");
        final AudioAnalysis refused = newCache(transform).getOrAnalyze(new LocalFileLocation(text));
        load(refused, text);
        assertNull(refused.getOnsets());
        final CouldNotAnalyzeOnsetsException error = assertThrows(CouldNotAnalyzeOnsetsException.class,
                () -> new VampOnsetAnalyzer(transform, refused.getCacheFile(transform)).analyze(text));
        assertTrue(error.getMessage().contains("Failed to open input file"), error.getMessage());
    }

    private AnalysisCache newCache(final File transform)
    {
        return new AnalysisCache(() -> false, new File(this.dir, "samples"),
                new FloatMainApplication.ParamCore(new File(this.dir, "checksums")),
                new SizedCache(5000L, 3000L, new ReusableBuffer(1048576)),
                new LruCache(5000L, 4096, 5000L, 5000L, new ReusableBuffer(1048576)), transform);
    }

    private static void load(final AudioAnalysis analysis, final File sample) throws InterruptedException
    {
        final CountDownLatch done = new CountDownLatch(1);
        analysis.start(sample.length(), 2.0, done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }

    /** One second of 16-bit mono audio, silent but for a short decaying noise burst at each time. */
    private static File writeClickTrack(final File file, final double... times) throws Exception
    {
        final int rate = 44100;
        final byte[] data = new byte[2 * rate];
        final Random random = new Random(1);
        for (final double time : times)
        {
            final int start = (int) (time * rate);
            for (int i = 0; i < rate * 3 / 100; i++)
            {
                final int value = (int) (26000 * Math.exp(-i / 400.0) * (2 * random.nextDouble() - 1));
                data[2 * (start + i)] = (byte) value;
                data[2 * (start + i) + 1] = (byte) (value >> 8);
            }
        }
        final AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, rate), AudioFileFormat.Type.WAVE,
                file);
        return file;
    }
}
