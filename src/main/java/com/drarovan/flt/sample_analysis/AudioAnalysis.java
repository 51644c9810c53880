package com.drarovan.flt.sample_analysis;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import com.drarovan.flt.document.file.LocalFileLocation;
import unnamed.AbstractParameter6;
import unnamed.Checks;

/**
 * The analysis of one audio file, kept in its own directory of the analysis cache: the onsets the
 * cache's analysis plug-in host finds (see {@link #getCacheFile(File)}), and the peaks the waveform
 * is drawn from. A pending analysis belongs to audio that is still being written; it joins the
 * cache's entries once it has been started and has run.
 */
public class AudioAnalysis implements SampleAnalysis
{
    private AudioAnalysis(AnalysisCache cache, File directory, byte[] hash, long inputModTime, File audioFile,
            int channelCount, int onsetAlgorithm)
    {
        this.cache = cache;
        this.directory = directory;
        this.hash = hash;
        this.inputModTime = inputModTime;
        this.audioFile = audioFile;
        this.channelCount = channelCount;
        this.onsetAlgorithm = onsetAlgorithm;
    }

    /**
     * The analysis of the file at the location, kept in dir. The directory is created if needed.
     */
    static AudioAnalysis create(AnalysisCache cache, File dir, byte[] hash, long inputModTime, LocalFileLocation location)
            throws IOException
    {
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("Could not create analysis directory " + dir);
        return new AudioAnalysis(cache, dir, hash, inputModTime, location.getFile(), 0, 0);
    }

    /**
     * The analysis of audio that is still being written into dir.
     */
    static AudioAnalysis createPending(AnalysisCache cache, File dir, int channelCount, int onsetAlgorithm)
    {
        dir.mkdirs();
        return new AudioAnalysis(cache, dir, null, 0, null, channelCount, onsetAlgorithm);
    }

    public File getDirectory()
    {
        return directory;
    }

    public byte[] getHash()
    {
        return hash;
    }

    public boolean isPending()
    {
        return hash == null;
    }

    /**
     * The file in this analysis' directory that holds the onsets found by the given analysis
     * program.
     */
    public File getCacheFile(File analysisInputFile)
    {
        return new File(directory, analysisInputFile.getName() + ".onsets");
    }

    /**
     * The onsets found so far, or null before the analysis has run.
     */
    public OnsetList getOnsets()
    {
        return onsets;
    }

    /**
     * Runs the analysis on the cache's analysis threads: a pending analysis takes the length of its
     * audio and joins the cache's entries, an analysis of a file finds its onsets unless they are
     * cached already. Then onDone runs, if given.
     */
    public void start(final long fileLength, final double duration, final Runnable onDone)
    {
        this.fileLength = fileLength;
        this.duration = duration;
        cache.analysisPool.execute(() -> {
            try
            {
                if (audioFile != null)
                    onsets = analyzeOnsets();
                else if (isPending())
                    cache.updateEntryKey(this, directory);
            }
            catch (CouldNotAnalyzeOnsetsException | IOException e)
            {
                Checks.LOG.warn("Onset analysis of " + audioFile + " failed", e);
            }
            if (onDone != null)
                onDone.run();
        });
    }

    /**
     * Reads the cached onsets, or finds them with the cache's analysis program and caches them.
     */
    OnsetList analyzeOnsets() throws CouldNotAnalyzeOnsetsException, IOException
    {
        final File program = cache.getInputFile();
        final File onsetFile = getCacheFile(program);
        if (onsetFile.isFile() && onsetFile.lastModified() >= inputModTime)
            return OnsetFileReader.readOnsets(onsetFile);
        return new VampOnsetAnalyzer(program, onsetFile).analyze(audioFile);
    }

    /**
     * Hands the progress of the analysis at the given point (0 ... 1) to the task that waits for it.
     */
    void deliverResult(double time, AbstractParameter6 listener)
    {
        listener.setDoubleValue(Math.max(0., Math.min(1., time)));
    }

    public long getFileLength()
    {
        return fileLength;
    }

    public double getDuration()
    {
        return duration;
    }

    public int getChannelCount()
    {
        return channelCount;
    }

    public int getOnsetAlgorithm()
    {
        return onsetAlgorithm;
    }

    /**
     * The lowest and highest sample of channel in each of peakCount equal parts of the time range
     * minTime ... maxTime (seconds after startFrame), as pairs: minimum, maximum. Parts past the
     * end of the file stay 0.
     */
    public float[] computePeaks(File file, long startFrame, int peakCount, int channel, double minTime, double maxTime)
    {
        assert Checks.check(peakCount >= 0);
        final float[] peaks = new float[2 * Math.max(0, peakCount)];
        if (peakCount <= 0 || maxTime <= minTime)
            return peaks;
        try (InputStream raw = new BufferedInputStream(new FileInputStream(file));
             AudioInputStream source = AudioSystem.getAudioInputStream(raw))
        {
            final AudioFormat sourceFormat = source.getFormat();
            final AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, sourceFormat.getSampleRate(), 16,
                    sourceFormat.getChannels(), 2 * sourceFormat.getChannels(), sourceFormat.getSampleRate(), false);
            try (AudioInputStream in = AudioSystem.getAudioInputStream(pcm, source))
            {
                final int channels = pcm.getChannels();
                final int ch = Math.min(Math.max(channel, 0), channels - 1);
                final double rate = pcm.getSampleRate();
                final long firstFrame = startFrame + (long) Math.floor(minTime * rate);
                final long endFrame = startFrame + (long) Math.ceil(maxTime * rate);
                final double framesPerPeak = (double) (endFrame - firstFrame) / peakCount;
                skipFully(in, Math.max(0, firstFrame) * pcm.getFrameSize());
                final byte[] frame = new byte[pcm.getFrameSize()];
                final boolean[] touched = new boolean[peakCount];
                for (long f = Math.max(0, firstFrame); f < endFrame; f++)
                {
                    if (in.readNBytes(frame, 0, frame.length) < frame.length)
                        break;
                    final float value = (short) ((frame[2 * ch] & 0xFF) | (frame[2 * ch + 1] << 8)) / 32768f;
                    final int peak = (int) Math.min(peakCount - 1, (f - firstFrame) / framesPerPeak);
                    if (!touched[peak])
                    {
                        touched[peak] = true;
                        peaks[2 * peak] = value;
                        peaks[2 * peak + 1] = value;
                    }
                    else
                    {
                        peaks[2 * peak] = Math.min(peaks[2 * peak], value);
                        peaks[2 * peak + 1] = Math.max(peaks[2 * peak + 1], value);
                    }
                }
            }
        }
        catch (IOException | UnsupportedAudioFileException | IllegalArgumentException e)
        {
            Checks.LOG.warn("Could not read peaks of " + file, e);
        }
        return peaks;
    }

    /**
     * The pitch of the region start ... end (frames after offset) of the file, as a MIDI key with a
     * fraction (69 is 440 Hz): the strongest period of the region's autocorrelation between 40 Hz
     * and 2 kHz. -1 when the region is silent, too short or has no clear period.
     */
    @Override
    public double detectRootPitch(File file, long offset, double start, double end)
    {
        final double[] rate = new double[1];
        final long first = offset + (long) Math.floor(start);
        final float[] s = readMono(file, first, Math.min(offset + (long) Math.ceil(end), first + 16384), rate);
        final int minLag = (int) (rate[0] / 2000);
        final int maxLag = (int) (rate[0] / 40);
        if (s == null || minLag < 1 || s.length < 2 * maxLag)
            return -1;
        final int n = s.length - maxLag - 1;
        double bestValue = 0.5;
        int best = -1;
        final double[] r = new double[maxLag + 2];
        for (int lag = minLag - 1; lag <= maxLag + 1; lag++)
        {
            double sum = 0, e0 = 0, e1 = 0;
            for (int i = 0; i < n; i++)
            {
                sum += s[i] * s[i + lag];
                e0 += s[i] * s[i];
                e1 += s[i + lag] * s[i + lag];
            }
            r[lag] = e0 > 0 && e1 > 0 ? sum / Math.sqrt(e0 * e1) : 0;
        }
        for (int lag = minLag; lag <= maxLag; lag++)
        {
            if (r[lag] > bestValue && r[lag] >= r[lag - 1] && r[lag] >= r[lag + 1])
            {
                bestValue = r[lag];
                best = lag;
            }
        }
        if (best < 0)
            return -1;
        // The peak between the neighbouring lags gives the fraction of the period.
        final double curve = r[best - 1] - 2 * r[best] + r[best + 1];
        final double period = best + (curve != 0 ? 0.5 * (r[best - 1] - r[best + 1]) / curve : 0);
        return 69 + 12 * Math.log(rate[0] / period / 440) / Math.log(2);
    }

    /**
     * The frame (after offset) of the onset nearest to position, when the onsets are known;
     * else the position.
     */
    @Override
    public double mapPosition(File file, long offset, double position)
    {
        final OnsetList list = onsets;
        if (list == null || list.size() == 0)
            return position;
        final double rate;
        try
        {
            rate = AudioSystem.getAudioFileFormat(file).getFormat().getSampleRate();
        }
        catch (IOException | UnsupportedAudioFileException e)
        {
            return position;
        }
        double nearest = position;
        double distance = Double.MAX_VALUE;
        for (int i = 0; i < list.size(); i++)
        {
            final double frame = list.getOnset(i) * rate - offset;
            if (Math.abs(frame - position) < distance)
            {
                distance = Math.abs(frame - position);
                nearest = frame;
            }
        }
        return nearest;
    }

    /**
     * The frames firstFrame ... endFrame of the file with its channels mixed, its sample rate put in
     * rate[0]; null when the file cannot be read.
     */
    private static float[] readMono(File file, long firstFrame, long endFrame, double[] rate)
    {
        try (InputStream raw = new BufferedInputStream(new FileInputStream(file));
             AudioInputStream source = AudioSystem.getAudioInputStream(raw))
        {
            final AudioFormat sourceFormat = source.getFormat();
            final AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, sourceFormat.getSampleRate(), 16,
                    sourceFormat.getChannels(), 2 * sourceFormat.getChannels(), sourceFormat.getSampleRate(), false);
            try (AudioInputStream in = AudioSystem.getAudioInputStream(pcm, source))
            {
                rate[0] = pcm.getSampleRate();
                final int channels = pcm.getChannels();
                skipFully(in, Math.max(0, firstFrame) * pcm.getFrameSize());
                final float[] samples = new float[(int) Math.max(0, endFrame - Math.max(0, firstFrame))];
                final byte[] frame = new byte[pcm.getFrameSize()];
                int count = 0;
                while (count < samples.length && in.readNBytes(frame, 0, frame.length) == frame.length)
                {
                    float sum = 0;
                    for (int ch = 0; ch < channels; ch++)
                        sum += (short) ((frame[2 * ch] & 0xFF) | (frame[2 * ch + 1] << 8)) / 32768f;
                    samples[count++] = sum / channels;
                }
                return java.util.Arrays.copyOf(samples, count);
            }
        }
        catch (IOException | UnsupportedAudioFileException | IllegalArgumentException e)
        {
            Checks.LOG.warn("Could not read " + file, e);
            return null;
        }
    }

    private static void skipFully(InputStream in, long bytes) throws IOException
    {
        while (bytes > 0)
        {
            final long skipped = in.skip(bytes);
            if (skipped <= 0)
                return;
            bytes -= skipped;
        }
    }

    private final AnalysisCache cache;
    private final File directory;
    private final byte[] hash;
    private final long inputModTime;
    private final File audioFile;
    private final int channelCount;
    private final int onsetAlgorithm;
    private volatile long fileLength;
    private volatile double duration;
    private volatile OnsetList onsets;
}
