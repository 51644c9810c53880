package unnamed;

import com.drarovan.flt.prefs.ChannelLayout;

/**
 * The channel layouts an audio clip can have; a clip starts with the default one, stereo, until
 * its channel count is set.
 */
final class LayoutRegistry {

    private LayoutRegistry() {
    }

    /** The layout a new clip starts with. */
    static ChannelLayout getDefault() {
        return ChannelLayout.STEREO;
    }
}
