package unnamed;

/**
 * Marker interface that adds nothing to ClipModelBase.
 */
public interface ClipModel extends ClipModelBase
{
    // Parameters the clip inspector shows; each is kept by the clip.

    ClipGain getValue();

    ClipParameter getMuteParam();

    String getTitle();

    ClipParameter getStartValue();

    ClipParameter getEndValue();

    ClipParameter getLoopRow();

    ClipParameter getWarpRow();

    ClipParameter getFadeInParam();

    ClipParameter getFadeOutParam();

    ClipParameter getFadeInCurve();

    ClipParameter getFadeOutParam2();

    ClipParameter getFadeInParam2();

    ClipParameter getFadeOutCurve();

    ClipParameter getOnset();

    ClipParameter getVolume();

    ClipParameter getContext();

    ProjectTrack getTrack();

    ClipParameter getPitch();

    ClipParameter getAudioSlot();

    ClipParameter getTimeline();

    ClipParameter getMode2();

    ClipParameter getTimeParam();

    ClipSetting<com.drarovan.ramona.core.ValueModel> getValueSetting();

    ClipSetting<String> getDisplayState();

    ClipParameter getSourceParam();

    ClipParameter getTransposeParam();

    ClipParameter getPitchParam();

    ClipParameter getRateParam();

    ClipParameter getVolumeParam();

    /** The key of the property change a clip's owner hears when the clip's launch state changes. */
    Object LAUNCH_STATE = "launch_state";
}
