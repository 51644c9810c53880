/*
 * Maps each WarpGrainSize value (SMALL, NORMAL, LARGE) to its SVG icon under audio_playback and
 * builds a new icon object on every call; any other value yields null.
 */
package unnamed;

class GrainSizeIconProvider implements IconNameResolver {
    final ClipInspectorSection owner;

    GrainSizeIconProvider(ClipInspectorSection owner) {
        this.owner = owner;
    }

    public SvgIcon getIconForGrainSize(WarpGrainSize grainSize) {
        switch (grainSize) {
            case SMALL:
                return new SvgIcon("audio_playback/grain_size_small.svg");
            case NORMAL:
                return new SvgIcon("audio_playback/grain_size_normal.svg");
            case LARGE:
                return new SvgIcon("audio_playback/grain_size_large.svg");
            default:
                return null;
        }
    }

    @Override
    public LabelValue getIconName(Object grainSizeStyle) {
        // A non-WarpGrainSize argument throws ClassCastException, and a null one throws
        // NullPointerException at the enum switch.
        return this.getIconForGrainSize((WarpGrainSize) grainSizeStyle);
    }
}
