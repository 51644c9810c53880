package unnamed;

/**
 * Represents one sample
 */
public class Sample
{
    /**
     * The name must be non-null and non-empty, and it is also the archive entry name when written.
     * The key and velocity ranges start full (0..127 and 1..127), and group is -1 for none.
     */
    public Sample (String name, CacheFile file, byte noteNumber)
    {
        assert SoundAssertions.checkSoundTertiary (name != null);
        assert SoundAssertions.checkSoundTertiary (!name.isEmpty ());
        assert SoundAssertions.checkSoundTertiary (file != null);

        this.name = name;
        this.file = file;
        rootKey = noteNumber;
        highKey = (byte) 127;
        velocityLow = (byte) 1;
        velocityHigh = (byte) 127;
        selectLow = (byte) (byte) 0;
        selectHigh = (byte) 127;
        group = -1;
    }


    /**
     * Leaves the file null and the name empty; the writer reads each sample's file, so one built
     * this way needs setFile before it is written.
     */
    public Sample ()
    {
        name = "";
        file = null;
        rootKey = (byte) 0;
        highKey = (byte) 127;
        velocityLow = (byte) 1;
        velocityHigh = (byte) 127;
        selectLow = (byte) 0;
        selectHigh = (byte) 127;
        group = -1;
    }


    /**
     * @param file the file to set
     */
    public void setFile (final CacheFile file)
    {
        this.file = file;
    }


    /**
     * Get the name of the sample.
     *
     * @return The name
     */
    public String getName ()
    {
        return name;
    }


    /**
     * @return the file
     */
    public CacheFile getFile ()
    {
        return file;
    }


    /**
     * Is the sample played in reverse?
     *
     * @return True if reversed
     */
    public boolean isReverse ()
    {
        return reverse;
    }


    /**
     * Set whether the sample is played in reverse.
     *
     * @param reverse True for reverse playback
     */
    public void setReverse (final boolean reverse)
    {
        this.reverse = reverse;
    }


    /**
     * @return the sampleStart
     */
    public double getSampleStart ()
    {
        return sampleStart;
    }


    /**
     * @param sampleStart the sampleStart to set
     */
    public void setSampleStart (final double sampleStart)
    {
        this.sampleStart = sampleStart;
    }


    /**
     * @return the sampleStop
     */
    public double getSampleStop ()
    {
        return sampleStop;
    }


    /**
     * @param sampleStop the sampleStop to set
     */
    public void setSampleStop (final double sampleStop)
    {
        this.sampleStop = sampleStop;
    }


    /**
     * @return the loopMode
     */
    public LoopMode getLoopMode ()
    {
        return loopMode;
    }


    /**
     * @param loopMode the loopMode to set
     */
    public void setLoopMode (final LoopMode loopMode)
    {
        this.loopMode = loopMode;
    }


    /**
     * @return the loopStart
     */
    public double getLoopStart ()
    {
        return loopStart;
    }


    /**
     * @param loopStart the loopStart to set
     */
    public void setLoopStart (final double loopStart)
    {
        this.loopStart = loopStart;
    }


    /**
     * @return the loopStop
     */
    public double getLoopStop ()
    {
        return loopStop;
    }


    /**
     * @param loopStop the loopStop to set
     */
    public void setLoopStop (final double loopStop)
    {
        this.loopStop = loopStop;
    }


    /**
     * @param loopFade the loopFade to set
     */
    public void setLoopFade (final double loopFade)
    {
        this.loopFade = loopFade;
    }


    /**
     * @return the loopFade
     */
    public double getLoopFade ()
    {
        return loopFade;
    }


    /**
     * @return the rootKey
     */
    public byte getRootKey ()
    {
        return rootKey;
    }


    /**
     * @param rootKey the rootKey to set
     */
    public void setRootKey (final byte rootKey)
    {
        this.rootKey = rootKey;
    }


    /**
     * @return the lowKey
     */
    public byte getLowKey ()
    {
        return lowKey;
    }


    /**
     * @param lowKey the lowKey to set
     */
    public void setLowKey (final byte lowKey)
    {
        this.lowKey = lowKey;
    }


    /**
     * @return the highKey
     */
    public byte getHighKey ()
    {
        return highKey;
    }


    /**
     * @param highKey the highKey to set
     */
    public void setHighKey (final byte highKey)
    {
        this.highKey = highKey;
    }


    /**
     * @return the lowKeyFade
     */
    public byte getLowKeyFade ()
    {
        return lowKeyFade;
    }


    /**
     * @param lowKeyFade the lowKeyFade to set
     */
    public void setLowKeyFade (final byte lowKeyFade)
    {
        this.lowKeyFade = lowKeyFade;
    }


    /**
     * @return the highKeyFade
     */
    public byte getHighKeyFade ()
    {
        return highKeyFade;
    }


    /**
     * @param highKeyFade the highKeyFade to set
     */
    public void setHighKeyFade (final byte highKeyFade)
    {
        this.highKeyFade = highKeyFade;
    }


    /**
     * @return the velocityLow
     */
    public byte getVelocityLow ()
    {
        return velocityLow;
    }


    /**
     * @param velocityLow the velocityLow to set
     */
    public void setVelocityLow (final byte velocityLow)
    {
        this.velocityLow = velocityLow;
    }


    /**
     * @return the velocityHigh
     */
    public byte getVelocityHigh ()
    {
        return velocityHigh;
    }


    /**
     * @param velocityHigh the velocityHigh to set
     */
    public void setVelocityHigh (final byte velocityHigh)
    {
        this.velocityHigh = velocityHigh;
    }


    /**
     * @return the velocityLowFade
     */
    public byte getVelocityLowFade ()
    {
        return velocityLowFade;
    }


    /**
     * @param velocityLowFade the velocityLowFade to set
     */
    public void setVelocityLowFade (final byte velocityLowFade)
    {
        this.velocityLowFade = velocityLowFade;
    }


    /**
     * @return the velocityHighFade
     */
    public byte getVelocityHighFade ()
    {
        return velocityHighFade;
    }


    /**
     * @param velocityHighFade the velocityHighFade to set
     */
    public void setVelocityHighFade (final byte velocityHighFade)
    {
        this.velocityHighFade = velocityHighFade;
    }


    /**
     * @return the selectLow
     */
    public byte getSelectLow ()
    {
        return selectLow;
    }


    /**
     * @param selectLow the selectLow to set
     */
    public void setSelectLow (final byte selectLow)
    {
        this.selectLow = selectLow;
    }


    /**
     * @return the selectHigh
     */
    public byte getSelectHigh ()
    {
        return selectHigh;
    }


    /**
     * @param selectHigh the selectHigh to set
     */
    public void setSelectHigh (final byte selectHigh)
    {
        this.selectHigh = selectHigh;
    }


    /**
     * @return the selectLowFade
     */
    public byte getSelectLowFade ()
    {
        return selectLowFade;
    }


    /**
     * @param selectLowFade the selectLowFade to set
     */
    public void setSelectLowFade (final byte selectLowFade)
    {
        this.selectLowFade = selectLowFade;
    }


    /**
     * @return the selectHighFade
     */
    public byte getSelectHighFade ()
    {
        return selectHighFade;
    }


    /**
     * @param selectHighFade the selectHighFade to set
     */
    public void setSelectHighFade (final byte selectHighFade)
    {
        this.selectHighFade = selectHighFade;
    }


    /**
     * @return the tracking
     */
    public double getTrack ()
    {
        return track;
    }


    /**
     * @param tracking the tracking to set
     */
    public void setTrack (final double tracking)
    {
        this.track = tracking;
    }


    /**
     * @param index The index of the parameter (0-2)
     * @param parameter The value to set
     */
    public void setParameter (final int index, final double parameter)
    {
        parameters[index] = parameter;
    }


    /**
     * @param index The index of the parameter (0-2)
     * @return The value of the parameter
     */
    public double getParameter (final int index)
    {
        return parameters[index];
    }


    /**
     * @return the gain
     */
    public double getGain ()
    {
        return gain;
    }


    /**
     * @param gain the gain to set
     */
    public void setGain (final double gain)
    {
        this.gain = gain;
    }


    /**
     * @return the tune
     */
    public double getTune ()
    {
        return tune;
    }


    /**
     * @param tune the tune to set
     */
    public void setTune (final double tune)
    {
        this.tune = tune;
    }


    /**
     * @return the group
     */
    public byte getGroup ()
    {
        return group;
    }


    /**
     * @param group the group to set
     */
    public void setGroup (final byte group)
    {
        this.group = group;
    }


    /**
     * @return the playMode
     */
    public PlayMode getPlayMode ()
    {
        return playMode;
    }


    /**
     * @param playMode the playMode to set
     */
    public void setPlayMode (final PlayMode playMode)
    {
        this.playMode = playMode;
    }


    /**
     * @return the label
     */
    public String getLabel ()
    {
        return label;
    }


    /**
     * @param label the label to set
     */
    public void setLabel (final String label)
    {
        this.label = label;
    }


    /**
     * @return the slotIndex
     */
    public int getSlotIndex ()
    {
        return slotIndex;
    }


    /**
     * @param slotIndex the slotIndex to set
     */
    public void setSlotIndex (final int slotIndex)
    {
        this.slotIndex = slotIndex;
    }


    /**
     * @return the bypassed
     */
    public boolean isBypassed ()
    {
        return bypassed;
    }


    /**
     * @param bypassed the bypassed to set
     */
    public void setBypassed (final boolean bypassed)
    {
        this.bypassed = bypassed;
    }


    /**
     * Clamps each key, velocity and select value to 0..127, then raises each high bound to at
     * least its low bound. For example, lowKey 100 with highKey 90 yields highKey 100. Fades and
     * group are not touched.
     */
    public void clamp ()
    {
        // The cast back to byte is lossless because every clamped value fits in 0..127.
        rootKey = (byte) MathUtils.clamp (rootKey, 0, 127);
        lowKey = (byte) MathUtils.clamp (lowKey, 0, 127);
        highKey = (byte) MathUtils.clamp (highKey, 0, 127);
        if (highKey < lowKey)
            highKey = lowKey;

        velocityLow = (byte) MathUtils.clamp (velocityLow, 0, 127);
        velocityHigh = (byte) MathUtils.clamp (velocityHigh, 0, 127);
        if (velocityHigh < velocityLow)
            velocityHigh = velocityLow;

        selectLow = (byte) MathUtils.clamp (selectLow, 0, 127);
        selectHigh = (byte) MathUtils.clamp (selectHigh, 0, 127);
        if (selectHigh < selectLow)
            selectHigh = selectLow;
    }


    private final String name;
    private CacheFile file;

    private double track;
    private double gain;
    private double tune;
    private boolean reverse;
    private double sampleStart;
    private double sampleStop;
    private LoopMode loopMode;
    private double loopStart;
    private double loopStop;
    private double loopFade;
    private byte rootKey;
    private byte lowKey;
    private byte highKey;
    private byte lowKeyFade;
    private byte highKeyFade;
    private byte velocityLow;
    private byte velocityHigh;
    private byte velocityLowFade;
    private byte velocityHighFade;
    private byte selectLow;
    private byte selectHigh;
    private byte selectLowFade;
    private byte selectHighFade;
    private final double[] parameters = new double[3];
    private PlayMode playMode = PlayMode.ALWAYS_PLAY;
    private byte group;
    private String label;
    private int slotIndex;
    private boolean bypassed;
}
