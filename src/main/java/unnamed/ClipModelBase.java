package unnamed;

/** The model of a clip: its time span, envelopes and automation, playback state and parameters. */
public interface ClipModelBase extends HostModel, LayoutSpec
{
    double getStart();

    double getEnd();

    double getLength();

    boolean isAudio();

    boolean isLauncherClip();

    boolean isLooped();

    boolean isPitched();

    boolean isReadOnly();

    String getName();

    /** The clip's play mode, compared by identity with its states. */
    Object getMode();

    /** The slot or lane that holds the clip. */
    Object getOwner();

    /** The clip's behaviour of the type (its warp mode...), or null. */
    <T> T getBehavior(Class<T> type);

    ClipEnvelopeSet getEnvelopes();

    /** The clip's envelope of the target in the mode, or null; created if asked. */
    ClipEnvelope findEnvelope(AutomationTarget target, AutomationMode mode, boolean create);

    void removeEnvelope(AutomationTarget target);

    /** Takes the automation into the clip, looped over the clip's loop if asked. */
    void attachAutomation(ClipAutomation automation, boolean loop);

    /** Removes the clip's automation of the device's parameters. */
    void clearAutomationFor(com.drarovan.ramona.core.Group device);

    void setPlaying(boolean playing);

    void setQueued(boolean queued);

    /** Puts the clip's playback parameters back to their defaults. */
    void onReset();

    /** Applies the clip's parameter context (when its playback stops). */
    void getParamContext();
}
