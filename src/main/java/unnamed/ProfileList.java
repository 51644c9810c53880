package unnamed;

import java.util.List;

/**
 * The display profiles that can be switched to: the track lists the preferences hold.
 */
public class ProfileList {
    private final List value;

    public ProfileList(List profiles) {
        this.value = profiles;
    }

    public List getValue() {
        return value;
    }
}
