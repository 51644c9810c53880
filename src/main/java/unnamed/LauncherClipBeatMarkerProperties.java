/*
 * Singleton property-set descriptor whose nodes are BeatMarkerState objects. It registers under
 * the property-set class, flags itself not_engine, reports itself disabled and files under the
 * properties category.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class LauncherClipBeatMarkerProperties extends PropertySet {
    public static final LauncherClipBeatMarkerProperties INSTANCE;

    private LauncherClipBeatMarkerProperties() {
        super("launcher_clip_beat_marker_properties", 1277);
    }

    public void register() {
        registerClass(CLASS_PROPERTY_SET);
    }

    protected void addItems(final List items) {
        super.addItems(items);
        // The option is set after the inherited items are added.
        setOption("not_engine", Boolean.TRUE);
    }

    public void onInit() {
        super.onInit();
    }

    public Class getNodeClass() {
        return BeatMarkerState.class;
    }

    protected BeatMarkerState createState() {
        return new BeatMarkerState();
    }

    public boolean isEnabled() {
        return false;
    }

    public String getCategory() {
        return "properties";
    }

    protected Group createGig() {
        // Both createGig and createState return a new BeatMarkerState.
        return createState();
    }

    static {
        INSTANCE = new LauncherClipBeatMarkerProperties();
    }
}
