/*
 * Holds copied automation as ConfiguredNode2 entries over a set time length and turns them into
 * paste actions for automation and clip insertion points. createFromRange adds one entry per lane
 * that has points in the range and a preset slot. At paste time the visitor methods gather points
 * through collectPoints, collectPointsWithMode or collectClipPoints, and all three add curves
 * through appendEvent. The visitor returns an action when points result and null when none do.
 * getMode() picks the route: 0 gives nothing, 1 pastes the first entry onto the given locator, and
 * any other mode maps the entries onto tracks. Track header, launcher track, arranger track and
 * launcher slot insertion points get no action.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.automation.ArrangerAutomationInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.automation.ClipContentAutomationInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.automation.ClipLauncherAutomationSlotInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPointVisitor;
import com.drarovan.ramona.core.ObjectFinder;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutomationClipboard extends ClipboardItemBase implements AutomationInsertionVisitor, ClipInsertionVisitor, TrackInsertionPointVisitor {
    private boolean enabled;

    /**
     * Builds an empty clipboard with only its length set; entries are added afterwards, as
     * createFromRange does.
     */
    public static AutomationClipboard createForLength(double time_span) {
        AutomationClipboard clipboard = new AutomationClipboard();
        clipboard.init(time_span);
        clipboard.finish();
        assert Asserts.check(clipboard.getState());
        return clipboard;
    }

    public static AutomationClipboard createFromRange(double start, double end, Collection roots) {
        // The stored length is the range width: copying 4 to 12 stores 8.
        AutomationClipboard clipboard = createForLength(end - start);
        // Every element of roots must be an AutomationLane, or the cast throws ClassCastException.
        for (Object obj : roots) {
            AutomationLane lane = (AutomationLane) obj;
            // A lane is skipped when it has no copied points or no preset slot, so it adds no
            // entry.
            if (lane.asCopy().getCount() > 0) {
                PresetSlot mapper = lane.getPresetSlot();
                if (mapper != null) {
                    Locator parent = lane.getLocator();
                    AutomationObjectBase target = parent.getBase();
                    TimeSpanElement range_item = lane.asCopy().createSpanFromLength(start, end, 0.0, mapper, parent, lane.getCollection());
                    PresetCollection presetMode = lane.getCollection();
                    // An entry keeps the automated object, the slot's value range, the lane's mode
                    // and the copied span; paste reads all four back.
                    ConfiguredNode2 entry = ConfiguredNode2.create(target, mapper.getValueRange(), presetMode, range_item);
                    clipboard.add(entry);
                }
            }
        }

        return clipboard;
    }

    protected AutomationClipboard() {
    }

    protected final void init(double time_span) {
        setLength(time_span);
    }

    @Override
    public String getName() {
        return "Copied Automation";
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public ClipboardResult createAction(ClipContentAutomationInsertionPoint insert, HeaderContext context) {
        // The insertion point's track must be a Locator, or the cast throws.
        Locator parent = (Locator) insert.getTrack();
        PresetCollection collection = insert.getEnvelope();
        double start = insert.getTime();
        double end = insert.getEndTime();
        // Only a clipboard in mode 1 yields points here, pasted with the insertion point's own
        // envelope mode.
        AutomationPointList points = collectPointsWithMode(parent, collection, start, end);
        if (points != null) {
            return new ClipContentAutomationAction(this, this, insert, 0, insert, points);
        }
        return null;
    }

    @Override
    public ClipboardResult createAction(ArrangerAutomationInsertionPoint insert, HeaderContext context) {
        ContentNode parent = insert.getTrack();
        double start = insert.getFromTime();
        double end = insert.getToTime();
        // collectPoints chooses by mode and may return null, in which case no action is offered.
        AutomationPointList automation_points = collectPoints((Locator) parent, start, end);
        if (automation_points != null) {
            return new ArrangerAutomationAction(this, this, insert, 0, insert, automation_points);
        }
        return null;
    }

    @Override
    public ClipboardResult createAction(ClipLauncherAutomationSlotInsertionPoint insert, HeaderContext context) {
        // A null result means this clipboard offers no paste at this kind of insertion point; the
        // three track visitors below do the same.
        return null;
    }

    @Override
    public ClipboardResult visitHeader(TrackHeaderInsertionPoint insert, HeaderContext context) {
        return null;
    }

    @Override
    public ClipboardResult visitClipLauncher(ClipLauncherTrackInsertionPoint insert, HeaderContext context) {
        return null;
    }

    @Override
    public ClipboardResult visitArranger(ArrangerTrackInsertionPoint insert, HeaderContext context) {
        return null;
    }

    @Override
    public ClipboardResult visitClipLauncher(ClipLauncherClipInsertionPoint insert, HeaderContext context) {
        TrackBase trackBase = insert.getTrack();
        // Only Track2 tracks can take a paste; any other track gives null.
        if (trackBase instanceof Track2) {
            Track2 track = (Track2) trackBase;
            // A launcher clip spans 0 to DEFAULT_LENGTH, and arranger is false, so entries of
            // every mode are kept.
            AutomationPointList points = collectClipPoints(track, 0.0, DEFAULT_LENGTH, false);
            if (points != null) {
                // Launcher clip actions carry the COPY modifier bit, while the other actions pass
                // 0 options.
                int options = InsertModifier.COPY.getBitMask();
                return new ClipLauncherClipAction(this, this, insert, options, insert, points);
            }
        }
        return null;
    }

    @Override
    public ClipboardResult visitArranger(ArrangerClipInsertionPoint insert, HeaderContext context) {
        TrackBase track_base = insert.getTrack();
        if (track_base instanceof Track2) {
            Track2 track = (Track2) track_base;
            // An arranger clip spans its time to its sub-time, and only ABSOLUTE entries are
            // pasted.
            AutomationPointList points = collectClipPoints(track, insert.getTime(), insert.getSubTime(), true);
            if (points != null) {
                return new ArrangerClipAction(this, this, insert, 0, insert, points);
            }
        }
        return null;
    }

    /**
     * Returns the ids of the entries' automated objects, with duplicates merged; collectClipPoints
     * uses it to test whether the paste track was itself a source.
     */
    public Set getTargetIds() {
        Set target_ids = new HashSet<>();
        for (ConfiguredNode2 node : (List<ConfiguredNode2>) getItems()) {
            AutomationObjectBase object = node.getObject();
            target_ids.add(object.getId());
        }
        return target_ids;
    }

    private AutomationPointList collectPoints(Locator locator, double start, double locatorEnd) {
        if (getMode() == 0) {
            return null;
        }

        if (getMode() == 1) {
            // A zero-width range falls back to DEFAULT_LENGTH; otherwise 2 to 6 gives a length of
            // 4.
            double clip_end = (start == locatorEnd) ? DEFAULT_LENGTH : locatorEnd - start;
            AutomationPointList points = AutomationPointList.create();
            // Mode 1 pastes only the first entry, always in ABSOLUTE mode here.
            ConfiguredNode2 entry = getItem(0);
            appendEvent(entry, points, locator, PresetCollection.ABSOLUTE, start, clip_end);
            if (points.size() > 0) {
                return points;
            }
            return null;
        }

        // In other modes every entry is mapped through the locator's track, keeping only ABSOLUTE
        // entries.
        Track2 track = locator.getTrack();
        return collectClipPoints(track, start, locatorEnd, true);
    }

    private AutomationPointList collectPointsWithMode(Locator locator, PresetCollection presetMode, double start, double locatorEnd) {
        if (getMode() != 1) {
            return null;
        }
        // Same length rule as collectPoints: equal ends mean DEFAULT_LENGTH.
        double clip_end = (start == locatorEnd) ? DEFAULT_LENGTH : locatorEnd - start;
        AutomationPointList points = AutomationPointList.create();
        ConfiguredNode2 entry = getItem(0);
        appendEvent(entry, points, locator, presetMode, start, clip_end);
        if (points.size() > 0) {
            return points;
        }
        return null;
    }

    private AutomationPointList collectClipPoints(Track2 track, double start, double locatorEnd, boolean arranger) {
        AutomationPointList points = AutomationPointList.create();
        double clip_length = (start == locatorEnd) ? DEFAULT_LENGTH : locatorEnd - start;
        Set target_ids = getTargetIds();
        Project project = track.getProject();

        // If the paste track is a source, each entry goes back to the project track whose id
        // matches its object. If not, only EffectChannelRef entries are resolved on the paste
        // track itself.
        if (target_ids.contains(track.getId())) {
            List allTracks = project.getTrackContainer().getTracks();
            for (ConfiguredNode2 node : (List<ConfiguredNode2>) getItems()) {
                // Arranger pastes keep only ABSOLUTE entries.
                if (arranger && node.getMode() != PresetCollection.ABSOLUTE) {
                    continue;
                }
                AutomationObjectBase object = node.getObject();
                // An entry whose track is not in the project is skipped.
                Track2 targetTrack = (Track2) ObjectFinder.findById(allTracks, object.getId());
                if (targetTrack != null) {
                    Locator locator = object.resolveLocator(targetTrack);
                    if (locator != null) {
                        appendEvent(node, points, locator, node.getMode(), start, clip_length);
                    }
                }
            }
        } else {
            for (ConfiguredNode2 node : (List<ConfiguredNode2>) getItems()) {
                if (arranger && node.getMode() != PresetCollection.ABSOLUTE) {
                    continue;
                }
                AutomationObjectBase object = node.getObject();
                // Only EffectChannelRef entries can move to a track other than their source.
                if (object instanceof EffectChannelRef) {
                    Locator locator = object.resolveLocator(track);
                    if (locator != null) {
                        appendEvent(node, points, locator, node.getMode(), start, clip_length);
                    }
                }
            }
        }

        // An empty list is turned into null, so callers create no action.
        if (points.size() > 0) {
            return points;
        }
        return null;
    }

    /**
     * Adds one curve per entry only when both slots exist, they are compatible and the locator has
     * a target; otherwise it adds nothing and reports nothing.
     */
    private void appendEvent(ConfiguredNode2 source, AutomationPointList points, Locator locator, PresetCollection presetMode, double start, double clip_end) {
        PresetSlot src_mapper = source.getSlot();
        // The destination slot depends on the mode, so one locator can reject an entry in one mode
        // and accept it in another.
        PresetSlot dst_mapper = locator.getSlotFor(presetMode);
        if (src_mapper != null && dst_mapper != null) {
            if (src_mapper.isCompatibleWith(dst_mapper)) {
                if (locator.getTarget() != null) {
                    // The copied span is placed at start with length clip_end and converted from
                    // the source slot to the destination.
                    RangeValue result = source.getSpan().wrapSpanWithOffset(start, 0.0, clip_end, 0.0, DEFAULT_LENGTH, src_mapper, locator, presetMode);
                    AutomationCurve aupoints = AutomationCurve.create(locator, presetMode);
                    aupoints.addRange(result);
                    points.add(aupoints);
                }
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
