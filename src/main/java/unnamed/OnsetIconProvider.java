/*
 * Maps each OnsetPreservation value (OFF, SOFT, HARD) to its SVG icon under audio_playback and
 * builds a new icon object on each call; any other value yields null.
 */
package unnamed;

class OnsetIconProvider implements IconNameResolver {
    final ClipInspectorSection owner;

    OnsetIconProvider(ClipInspectorSection owner) {
        this.owner = owner;
    }

    public SvgIcon getIconForOnset(OnsetPreservation onset) {
        switch (onset) {
            case OFF:
                return new SvgIcon("audio_playback/preserve_onset_off.svg");
            case SOFT:
                return new SvgIcon("audio_playback/preserve_onset_soft.svg");
            case HARD:
                return new SvgIcon("audio_playback/preserve_onset_hard.svg");
            default:
                return null;
        }
    }

    @Override
    public LabelValue getIconName(Object onsetIconStyle) {
        // A non-OnsetPreservation argument throws ClassCastException, and a null one throws
        // NullPointerException at the enum switch.
        return this.getIconForOnset((OnsetPreservation) onsetIconStyle);
    }
}
