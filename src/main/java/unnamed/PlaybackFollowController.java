package unnamed;

import com.drarovan.ramona.core.BooleanValue;

/**
 * A focused view whose position can follow the playhead; the follow setting says whether it does.
 */
public interface PlaybackFollowController
{
    ActionDef toggleFollowAction = new ActionDef("toggle_follow", (ActionCategory) null, false);

    BooleanValue getFollowSetting();
}
