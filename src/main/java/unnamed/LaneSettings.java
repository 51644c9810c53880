package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The lane settings of a note editor: which lanes are visible, the settings of each lane, and the
 * snap and automation switches. INSTANCE holds the settings that the editor's toggle actions use.
 */
public class LaneSettings extends EditorSettings implements CommandSource, LanesModel {
    public static final LaneSettings INSTANCE = new LaneSettings(true);

    private final boolean automationSupported;
    private final Map lanes = new EnumMap(LaneKind.class);
    private final ValueCell visibleLanes = new ValueCell(Collections.EMPTY_LIST);
    private final BooleanSetting2 snapCondition = new BooleanSetting2(true);
    private final BooleanSetting2 snapToSemitones = new BooleanSetting2(false);
    private final BooleanSetting2 buttonCondition = new BooleanSetting2(true);
    private final BooleanSetting2 automationVisible = new BooleanSetting2(false);

    public LaneSettings(boolean automationSupported) {
        this.automationSupported = automationSupported;
    }

    /** The settings of the lane, made on first use. */
    public LaneEntry getLane(LaneKind kind) {
        LaneEntry lane = (LaneEntry) lanes.get(kind);
        if (lane == null) {
            lane = new LaneEntry(kind.ordinal());
            lanes.put(kind, lane);
        }
        return lane;
    }

    /** The kinds of the lanes shown, in order. */
    public ValueCell getVisibleLanes() {
        return visibleLanes;
    }

    public void setVisibleLanes(List kinds) {
        visibleLanes.setValue(kinds);
    }

    /** Whether the lanes offer snapping at all. */
    public Listenable getSnapCondition() {
        return snapCondition;
    }

    public BooleanSetting2 getSnapToSemitones() {
        return snapToSemitones;
    }

    /** Whether the lanes show their buttons. */
    public Listenable getButtonCondition() {
        return buttonCondition;
    }

    public boolean supportsAutomation() {
        return automationSupported;
    }

    public BooleanSetting2 getAutomationVisible() {
        return automationVisible;
    }

    private final Map<String, BooleanSetting2> toggles = new java.util.HashMap<String, BooleanSetting2>();

    /** The on/off state that the editor's toggle action of the name switches, off at first. */
    public BooleanSetting2 getToggle(String actionName) {
        return toggles.computeIfAbsent(actionName, name -> new BooleanSetting2(false));
    }

    /** Runs one of the editor's toggle actions: its state is switched over. */
    @Override
    public void execute(ToggleWindowAction action) {
        final BooleanSetting2 toggle = getToggle(action.getName());
        toggle.setBoolValue(!toggle.getBoolValue());
    }
}
