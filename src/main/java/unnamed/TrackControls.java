package unnamed;

import com.drarovan.flt.document.core.iface.ChannelStrip;

/**
 * The record arm of a track and the channel whose mute and solo it controls.
 */
public interface TrackControls
{
    boolean isArmed();

    void setArmed(boolean armed);

    TrackChannel getChannel();
}
