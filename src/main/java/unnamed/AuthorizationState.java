package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which licensed content a project may use: whether the content is available and activated, and
 * the keys of the content the licence covers. It only holds what the preset collection of the
 * licence says; it grants nothing by itself.
 */
public class AuthorizationState {

    private boolean available;
    private boolean activated;
    private List keys = Collections.EMPTY_LIST;

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setKeys(List keys) {
        this.keys = new ArrayList(keys);
    }

    public void clearKeys() {
        keys = Collections.EMPTY_LIST;
    }
}
