/*
 * Turns each playhead follow mode into a localized label by looking up a string key built from the
 * mode's key.
 */
package unnamed;

import com.drarovan.flt.prefs.PlayheadFollowMode;

final class PlayheadFollowModeLabelProvider implements LabelProvider {
    public LabelValue labelFor(PlayheadFollowMode mode) {
        // For a mode whose key is k, the lookup key is preferences.playhead_follow_mode.k.
        return new StringLabelValue(StringUtil.getString("preferences.playhead_follow_mode." + mode.getKey()));
    }

    @Override
    public LabelValue getLabel(Object o) {
        return labelFor((PlayheadFollowMode) o);
    }
}
