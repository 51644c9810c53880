/*
 * Holds a multisample as an ordered list of zones and an ordered list of zone groups, and offers
 * the edits on them: inserting sample files, moving, copying and reordering zones and groups,
 * shifting ranges, sorting and previewing. Each zone pairs a sample with key, velocity and select
 * ranges. Edits are bracketed either by startAction/endAction or by a ProductDefinition, whose
 * begin must return true before anything changes and whose end closes the edit. insertSample, the
 * protected moveZones and setGroupIndex first look at the project's current command and update it
 * in place when it matches, so repeated calls refine one command rather than executing a new one
 * each time. insertSamplesInto is the shared core that turns sample items into zones, lays out
 * their ranges and places them in the list; the container is also read from and written to
 * document nodes and multisample files, dividing sample positions by the sample rate on the way in
 * and multiplying on the way out.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.EditTransaction;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.TreeSet;

public class MultisampleContainer extends ZoneGroupContainer implements ClipboardTarget, UndoableEdit, PortFacet {
    /**
     * Identity marker: onPropertyChanged compares it with == and calls refreshState when a change
     * carries it, so only this exact object triggers that path.
     */
    public static Object changeMarker;
    /**
     * Palette made once per container and handed to ZoneGroup.create, so every group made by
     * insertZoneGroup or groupZones gets the same parameters.
     */
    private final ColorPalette zoneGroupParams;

    static {
        MultisampleContainer.changeMarker = new Object();
    }

    /**
     * Builds a fully initialised empty container through create and then fills it from the node;
     * readFrom clears the state first, so nothing set up by init survives. An
     * InvalidDocumentException from readFrom propagates and no container is returned.
     */
    public static MultisampleContainer load(final MultisampleNode node, final FileContext context) throws InvalidDocumentException {
        final MultisampleContainer container = create();
        container.readFrom((DocumentNode) node, context);
        return container;
    }

    /**
     * The steps run in a fixed order: construct, init, then finishInit. The consistency check only
     * runs when assertions are enabled.
     */
    public static MultisampleContainer create() {
        final MultisampleContainer container = new MultisampleContainer();
        container.init();
        container.finishInit();
        assert Asserts.check(container.isConsistent());
        return container;
    }

    /**
     * Sets only the palette; callers are expected to go through create so that init and finishInit
     * also run.
     */
    protected MultisampleContainer() {
        this.zoneGroupParams = new ColorPalette(ColorPalette.HIGHLIGHT_COLORS);
    }

    /**
     * Base initialisation must come before setupState; the method is final, so subclasses cannot
     * change this order.
     */
    protected final void init() {
        super.initBase();
        this.setupState();
    }

    /**
     * Looked up as a component each time rather than stored; insertSample, moveZones and
     * setGroupIndex use it to reach the running command.
     */
    public Project getProject() {
        return (Project) this.findComponent(Project.class);
    }

    /**
     * Uses strict comparisons, so a zone that only touches the query range at an edge is left out.
     * Example: a zone with keys 60..64 and a query with keyMin 64 and keyMax 70 fails keyHigh >
     * keyMin (64 > 64) and is not returned. The same rule applies to velocity.
     */
    public List findZonesInRange(final int keyMin, final int keyMax, final int velMin, final int velMax) {
        return LaneListUtils.filter(this.getZones(), given -> {
            final Zone zone = (Zone) given;
            return zone.getKeyLow() < keyMax && zone.getKeyHigh() > keyMin && zone.getVelocityLow() < velMax && zone.getVelocityHigh() > velMin;
        });
    }

    /**
     * All removals share one action, so the whole deletion is undone as a single step; its label
     * comes from the zones being removed.
     */
    public void deleteZones(final Collection collection) {
        this.startAction(ActionNames.instance().forZones(collection));
        for (final Zone zone : (Collection<Zone>) collection) {
            this.removeZone(zone, true);
        }
        this.getDocument().getTransactions().begin();
        this.endAction();
    }

    /**
     * When the running command is an InsertSampleCommand for the same holder and an element-wise
     * equal path array, only its placement parameters are updated and nothing new is executed. Any
     * other case executes a new command, which casts the holder to ZoneGroup.
     */
    @Override
    public void insertSample(final String[] paths, final ZoneHolder holder, final int index, final int key, final int keyRange, final boolean stacked, final boolean spread, final com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource source, final boolean roundRobin) {
        final Project project = this.getProject();
        final CommandHolder command = project.getCommand();
        if (command instanceof InsertSampleCommand) {
            InsertSampleCommand insertCommand = (InsertSampleCommand) command;
            if (insertCommand.getHolder() == holder && Arrays.equals(paths, insertCommand.getPaths())) {
                insertCommand.update(index, key, keyRange, stacked, spread, source, roundRobin);
                return;
            }
        }
        project.execute(new InsertSampleCommand(this, paths, (ZoneGroup) holder, index, key, keyRange, stacked, spread, source, roundRobin));
    }

    /**
     * Hands the paths to the project for asynchronous handling; the callback carries every
     * placement parameter, so the insertion can be done later without this call's stack.
     */
    @Override
    public void insertSampleAsync(final String[] paths, final ZoneHolder holder, final int index, final int key, final int keyRange, final boolean stacked, final boolean spread, final com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource source, final boolean roundRobin, final Completion completion) {
        final Project project = this.getProject();
        final InsertSampleCallback callback = new InsertSampleCallback(this, holder, index, key, keyRange, stacked, spread, source, roundRobin);
        project.runAsync(paths, callback);
    }

    /**
     * Runs insertSamplesInto inside one edit labelled by getInsertSampleFileLabel. Nothing happens
     * when begin returns false. A null batch makes the zones go straight into this container.
     */
    private void insertSamples(final List list, final ZoneGroup group, final int index, final int key, final int keyRange, final boolean stacked, final boolean spread, final com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource source, final boolean roundRobin) {
        final com.drarovan.ramona.core.ProductDefinition edit = new IndexedMessageHandler(this, key);
        if (edit.begin(this, this.getInsertSampleFileLabel())) {
            this.insertSamplesInto(list, group, index, key, keyRange, stacked, spread, source, roundRobin, null);
            edit.end();
        }
    }

    /**
     * Preconditions (checked by assertions): key is -1 or 0..127, and keyRange is 0 or 1..128,
     * where 128 means the full keyboard. Zones are first built into a local list, then sorted by
     * root key, optionally re-split, and only then placed, so layout decisions never see a
     * half-filled container.
     */
    void insertSamplesInto(final List list, final ZoneGroup group, final int index, final int key, final int keyRange, boolean stacked, boolean spread, final com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource source, final boolean roundRobin, final HistoryBatch historyBatch) {
        assert Asserts.check(key != -1 ? (key >= 0 && key <= 127) : true);
        assert Asserts.check(keyRange == 0 || (keyRange >= 1 && keyRange <= 128));
        // Round robin needs at least two samples; with a single sample it is ignored and the zone
        // plays normally.
        final boolean singleSample = list.size() == 1;
        boolean useRoundRobin = roundRobin && !singleSample;
        // Round robin forces stacking and turns spreading off, so all its zones share one key and
        // one range and only the play mode tells them apart.
        if (useRoundRobin) {
            spread = false;
        }
        if (useRoundRobin) {
            stacked = true;
        }
        // A key of -1 means none was given; layout then starts at key 60.
        int nextKey = (key != -1) ? key : 60;
        final com.drarovan.ramona.core.ProcessorHandle processor = com.drarovan.ramona.core.ProcessorLookup.find((com.drarovan.ramona.core.ProcessorHost) this);
        EditTransaction transaction;
        // The method opens its own transaction only when no batch is given and a processor is
        // found; the transaction is later used to track and select the new zones.
        if (historyBatch == null && processor != null) {
            transaction = this.getDocument().getTransactions();
            transaction.begin();
        } else {
            transaction = null;
        }
        boolean selectFirst = true;
        // Centers each zone on its root key. Example: keyRange 5 gives halfRange 2, so root 60
        // gets low 58 and high 58 + 4 = 62.
        final int halfRange = keyRange / 2;
        final int rangeStart = source.getRangeStart();
        final int rangeEnd = source.getRangeEnd();
        // With spread, the source range is divided evenly over the items, with a step of at least
        // 1. Example: range 0..127 with 4 items gives a step of 127 / 4 = 31.75.
        double step = 0.0;
        if (spread) {
            final int count = list.size();
            final double width = rangeEnd - rangeStart;
            final double divisor = count;
            step = Math.max((double) (width / divisor), 1.0);
        }
        double position = rangeStart;
        final ArrayList<Zone> zones = new ArrayList<>();
        SortedSet<Integer> existingKeys = new TreeSet<Integer>();
        // Existing zones are looked up only when neither stacking nor spreading is asked for.
        // allFound stays true only when every item matched an existing zone.
        final boolean reuseExisting = !stacked && !spread;
        boolean allFound = reuseExisting;
        int i = 0;
        while (i < list.size()) {
            final SampleItem item = (SampleItem) list.get(i);
            Zone zone = null;
            if (reuseExisting) {
                zone = ZoneFinder.findBySample(item.getSampleInfo());
                if (zone != null) {
                    // Collects the root keys of the matched zones; the keyboard split after the
                    // loop uses them.
                    existingKeys.add(zone.getSample().getKey());
                } else {
                    allFound = false;
                }
            }
            if (zone == null) {
                final SampleInfo info = item.getSampleInfo();
                final ZoneSample sample = ZoneSample.of(SampleKey.of(info));
                // A new sample plays its whole length: both the loop stop and the sample stop
                // start at the sample length.
                sample.setLoopStop(info.getLength());
                sample.setSampleStop(info.getLength());
                sample.setKey(nextKey);
                sample.setTrack(1.0);
                if (info.hasLoop()) {
                    sample.loopStart = info.getLoopStart();
                    sample.loopEnd = info.getLoopEnd();
                    sample.loopMode = ZoneLoopMode.LOOP;
                }
                // Both ends are clamped to 0..127. A keyRange of 0 gives high equal to low, a
                // single-key zone.
                int low = MathUtils.clamp(nextKey - halfRange, 0, 127);
                int high = MathUtils.clamp(low + Math.max(keyRange - 1, 0), 0, 127);
                // A keyRange of 128 always covers the whole keyboard, whatever the root key.
                if (keyRange == 128) {
                    low = 0;
                    high = 127;
                }
                // New zones get velocity 1..127, select 0..127 and zero fades and parameters; only
                // the play mode depends on round robin.
                zone = Zone.create(sample, null, low, high, 1, 127, 0, 127, 0, 0, 0, 0, 0, 0, useRoundRobin ? ZonePlayMode.ROUND_ROBIN : ZonePlayMode.ALWAYS_PLAY, 0.0, 0.0, 0.0);
                if (spread) {
                    // Each zone takes the floor of its position as its start and the floor of
                    // (position + step - 1) as its end, clamped between its start and the range
                    // end. The last item always ends at rangeEnd, so rounding leaves no gap at the
                    // top. Example: step 31.75 over 0..127 with 4 items gives 0..30, 31..61,
                    // 63..94 and 95..127.
                    final int zoneStart = (int) Math.floor(position);
                    int zoneEnd;
                    if (i < list.size() - 1) {
                        final double end = position + step - 1.0;
                        final int flooredEnd = (int) Math.floor(end);
                        zoneEnd = MathUtils.clamp(flooredEnd, zoneStart, source.getRangeEnd());
                    } else {
                        zoneEnd = rangeEnd;
                    }
                    source.setZoneStart(zone, zoneStart);
                    source.setZoneEnd(zone, zoneEnd);
                } else if (!useRoundRobin) {
                    if (keyRange != 128) {
                        nextKey += keyRange;
                    }
                }
            }
            if (zone != null) {
                zones.add(zone);
            }
            // The spread position only moves forward once the current item has been placed, so
            // item i starts at rangeStart + i * step.
            if (spread) {
                position += step;
            }
            ++i;
        }
        // Sorting by root key means the keyboard split and the insertion below both go from low to
        // high keys, whatever order the items came in.
        Collections.sort(zones, Comparator.comparingInt(zone1 -> zone1.getSample().getKey()));
        // Used only when every item matched an existing zone and at least one root key was
        // collected.
        if (allFound && !existingKeys.isEmpty()) {
            // split the keyboard between neighbouring root keys
            for (final Zone zone2 : zones) {
                final int rootKey = zone2.getSample().getKey();
                // headSet holds the root keys strictly below this one; the gap between them is
                // divided, with the upper zone taking the extra key when the gap is odd. Example:
                // roots 60 and 67 leave a gap of 6 keys, so the zone at 67 gets low 67 - 3 = 64.
                // The lowest root has no key below it and gets low 0.
                final SortedSet<Integer> headSet = existingKeys.headSet(rootKey);
                if (!headSet.isEmpty()) {
                    final int max = Math.max(0, rootKey - headSet.last() - 1);
                    zone2.setKeyLow(rootKey - (max / 2 + max % 2));
                } else {
                    zone2.setKeyLow(0);
                }
                // tailSet includes this root itself, so the first next() skips it and the second
                // returns the neighbour above. Example: root 60 with neighbour 67 gets high 60 + 6
                // / 2 = 63, which meets the other zone's low of 64. For the highest root the
                // second next() throws and keyHigh stays 127.
                final SortedSet<Integer> tailSet = existingKeys.tailSet(rootKey);
                if (!tailSet.isEmpty()) {
                    int keyHigh = 127;
                    try {
                        final Iterator<Integer> iterator = tailSet.iterator();
                        iterator.next();
                        keyHigh = rootKey + Math.max(0, iterator.next() - rootKey - 1) / 2;
                    } catch (final NoSuchElementException ex) {
                        ex.printStackTrace();
                    }
                    zone2.setKeyHigh(keyHigh);
                }
            }
        }
        // The start index is clamped to the current zone count. A negative index appends instead,
        // which is decided per zone below.
        int insertIndex = MathUtils.clamp(index, 0, this.getZoneCount());
        for (final Zone zone3 : zones) {
            if (group != null) {
                group.addZone(zone3);
            }
            // With a batch, zones go to the batch instead of the list. Without one, each zone is
            // inserted one after the other, so the sorted order is kept in the list.
            if (historyBatch == null) {
                if (index >= 0) {
                    this.insertZone(zone3, Math.min(insertIndex++, this.getZoneCount()));
                } else {
                    this.appendZone(zone3);
                }
            } else {
                this.addToBatch(zone3);
            }
            // Every new zone is tracked by the transaction, but only the first, which has the
            // lowest root key, is selected.
            if (transaction != null) {
                transaction.trackZone(zone3);
                if (!selectFirst) {
                    continue;
                }
                transaction.selectZone(zone3);
                selectFirst = false;
            }
        }
        this.markDirty(true);
    }

    /**
     * Label shared by both insertSamples overloads for their edits.
     */
    private String getInsertSampleFileLabel() {
        return "Insert Sample File";
    }

    private void setZoneSlot(final com.drarovan.ramona.core.MessageWriter writer, final int slot) {
    }

    /**
     * Returns null when the clipboard items have no common owning container. Otherwise the target
     * group index is the end of the group list when the insertion point names no zone, or that
     * holder's index. Content from this container becomes a plain ZoneInsertAction with modifier
     * 0; content from another container is inserted with the COPY modifier bit.
     */
    @Override
    public BaseTask createInsertionAction(final com.drarovan.flt.document.core.iface.clipboard.sample.ZoneGroupClipboardContent content, final MultisampleZoneGroupInsertionPoint insertionPoint, final HeaderContext headerContext) {
        final MultisampleContainer sourceContainer = (MultisampleContainer) MultisampleZoneGroup.commonGroupOfHolders(content.getItems());
        if (sourceContainer == null) {
            return null;
        }
        final ZoneHolder holder = insertionPoint.getZone();
        int groupIndex;
        if (holder == null) {
            groupIndex = this.getGroupCount();
        } else {
            groupIndex = this.indexOfGroup(holder);
        }
        if (sourceContainer == this) {
            return new ZoneInsertAction(this, content, insertionPoint, 0, content, groupIndex);
        }
        return new CrossGroupInsertAction(this, content, insertionPoint, InsertModifier.COPY.getBitMask(), sourceContainer, content, groupIndex);
    }

    /**
     * Groups are sorted by current index and all removed before being placed, so they land
     * together in their old relative order. Each group found before the target lowers the target
     * by one, because removing it shifts the later groups down. Example: with groups A, B, C, D,
     * moving A and B to 3 lowers the target to 1, leaving C, D, and placement then gives C, A, B,
     * D.
     */
    final void reorderZoneGroups(final List list, final int index) {
        final List<ZoneGroup> groups = new ArrayList<>(list);
        groups.sort(Comparator.comparingInt(group -> this.indexOfGroup((ZoneHolder) group)));
        final com.drarovan.ramona.core.ProductDefinition edit = new ReorderGroupsDefinition(this);
        int targetIndex = MathUtils.clamp(index, 0, this.getGroupCount());
        if (edit.begin(this, "Reorder Zone Groups")) {
            for (final ZoneGroup group : groups) {
                if (this.indexOfGroup((ZoneHolder) group) < targetIndex) {
                    --targetIndex;
                }
                this.removeZoneGroup(group, false);
            }
            for (final ZoneGroup group : groups) {
                this.placeZoneGroup(group, targetIndex);
                ++targetIndex;
            }
            edit.end();
        }
    }

    /**
     * Copies groups in the source's order and places the copies one after another from the clamped
     * index in this container. Each group's zones are copied, attached to the group copy and
     * appended at the end of the zone list, so the order of the zone list does not follow the
     * group order.
     */
    private void copyZoneGroups(final MultisampleContainer source, final List list, final int index) {
        final List<ZoneGroup> groups = new ArrayList<>(list);
        groups.sort(Comparator.comparingInt(group -> source.indexOfGroup((ZoneHolder) group)));
        final com.drarovan.ramona.core.ProductDefinition edit = new NoOpAdapter(this);
        int targetIndex = MathUtils.clamp(index, 0, this.getGroupCount());
        if (edit.begin(this, "Copy Zone Groups")) {
            for (final ZoneGroup group : groups) {
                final ZoneGroup groupCopy = group.copy();
                this.placeZoneGroup(groupCopy, targetIndex);
                for (final Zone zone : (Iterable<Zone>) group.getZones()) {
                    final Zone zoneCopy = zone.copy();
                    zoneCopy.setHolder((ZoneHolder) groupCopy);
                    this.appendZone(zoneCopy);
                }
                ++targetIndex;
            }
            edit.end();
        }
    }

    /**
     * The running ZoneOffsetCommand is reused only when its container, group and spread flag match
     * and its getKey() equals index; then only the key, velocity and select offsets and the
     * multiplicative flag are updated.
     */
    @Override
    protected void moveZones(final List list, final ZoneGroup group, final int index, final int key, final int velocity, final int select, final boolean multiplicative, final boolean spread) {
        final Project project = this.getProject();
        final CommandHolder command = project.getCommand();
        if (command instanceof ZoneOffsetCommand) {
            final ZoneOffsetCommand offsetCommand = (ZoneOffsetCommand) command;
            if (offsetCommand.getContainer() == this && offsetCommand.getGroup() == group && offsetCommand.getKey() == index && offsetCommand.isSpread() == spread) {
                offsetCommand.update(key, velocity, select, multiplicative);
                return;
            }
        }
        project.execute(new ZoneOffsetCommand(this, list, group, index, key, velocity, select, multiplicative, spread));
    }

    /**
     * Every zone in the list must share one owning container, or nothing happens. Zones are sorted
     * by their index in that owner before anything else, so the relative order survives the move
     * or insert.
     */
    @Override
    public void insertZones(final List list, final ZoneGroup group, final int index, final int key, final int velocity, final int select, final boolean multiplicative, final boolean spread, final EditTransaction editTransaction) {
        final MultisampleContainer owner = (MultisampleContainer) MultisampleZoneGroup.commonGroupOf(list);
        if (owner == null) {
            return;
        }
        final com.drarovan.ramona.core.ProductDefinition edit = new InsertZonesDefinition(this, list);
        // Only an unspread move within this container keeps the zones where they are. Every other
        // case detaches each provider's zone and clears its holder, so it arrives here as a fresh
        // zone.
        final boolean moveInPlace = !spread && owner == this;
        final List zones = new ArrayList(list);
        zones.sort(Comparator.comparingInt(zone -> owner.indexOfZone((ZoneProvider) zone)));
        if (!moveInPlace) {
            for (int i = 0; i < zones.size(); ++i) {
                final Zone copy = (Zone) ((ZoneProvider) zones.get(i)).getZone();
                com.drarovan.ramona.core.ZoneDetacher.detach(copy);
                copy.setHolder(null);
                zones.set(i, copy);
            }
        }
        if (edit.begin(this, "Insert Zones")) {
            // Offsets are applied with no command, so each zone's current values are the base.
            this.applyZoneOffsets(zones, key, velocity, select, multiplicative, null);
            if (group != null) {
                ((List<Zone>) zones).forEach(zone -> group.addZone(zone));
            }
            if (moveInPlace) {
                assert Asserts.check(owner == this);
                // With index -1, zones moved within the container keep their positions and only
                // get the offsets and the group.
                if (index != -1) {
                    int target = MathUtils.clamp(index, 0, this.getZoneCount());
                    for (final Zone zone : (List<Zone>) zones) {
                        assert Asserts.check(zone.getContainer() == this);
                        final int indexOfZone = this.indexOfZone((ZoneProvider) zone);
                        // Works like reorderZoneGroups: a zone taken from before the target shifts
                        // the later ones down, so the target is lowered first and then advanced
                        // after each insert to keep the moved zones contiguous.
                        if (indexOfZone < target) {
                            --target;
                        }
                        this.detachZone(zone, indexOfZone, false);
                        this.insertZone(zone, target);
                        ++target;
                    }
                }
            } else {
                // Incoming zones go to the end for a negative index, otherwise from the clamped
                // index onward.
                int target = (index < 0) ? this.getZoneCount() : MathUtils.clamp(index, 0, this.getZoneCount());
                for (final Zone zone : (List<Zone>) zones) {
                    assert Asserts.check(zone.getHolder() == null);
                    this.insertZone(zone, target);
                    ++target;
                }
            }
            edit.end();
        }
    }

    /**
     * Starting values come from command.resolve(zone) when a command is given, otherwise from the
     * zone itself, and results are always written to the list's zone. Each bound is clamped on its
     * own, so a range pushed against an edge shrinks. Example: keys 120..125 with key +10 become
     * 127..127. Velocity is clamped to 1..127, key and select to 0..127. A multiplicative offset
     * leaves the root key unchanged.
     */
    void applyZoneOffsets(final List list, final int key, final int velocity, final int select, final boolean multiplicative, final ZoneOffsetCommand command) {
        for (final Zone zone : (List<Zone>) list) {
            Zone original;
            if (command != null) {
                original = command.resolve(zone);
            } else {
                original = zone;
            }
            final int keyLow = original.getKeyLow();
            final int keyHigh = original.getKeyHigh();
            zone.updateKeyLow(MathUtils.clamp(keyLow + key, 0, 127));
            zone.updateKeyHigh(MathUtils.clamp(keyHigh + key, 0, 127));
            final int rootKey = original.getSample().getKey();
            zone.getSample().setKey(multiplicative ? rootKey : MathUtils.clamp(rootKey + key, 0, 127));
            final int velocityLow = original.getVelocityLow();
            final int velocityHigh = original.getVelocityHigh();
            zone.updateVelocityLow(MathUtils.clamp(velocityLow + velocity, 1, 127));
            zone.updateVelocityHigh(MathUtils.clamp(velocityHigh + velocity, 1, 127));
            final int selectLow = original.getSelectLow();
            final int selectHigh = original.getSelectHigh();
            zone.updateSelectLow(MathUtils.clamp(selectLow + select, 0, 127));
            zone.updateSelectHigh(MathUtils.clamp(selectHigh + select, 0, 127));
        }
    }

    private void setZoneList(final com.drarovan.ramona.core.MessageWriter writer, final List list) {
    }

    /**
     * A running PreviewSoundTask for this container just plays the given value as a new note;
     * otherwise a new preview task is executed.
     */
    @Override
    protected void setGroupIndex(final int playingGroup) {
        final Project project = this.getProject();
        final CommandHolder command = project.getCommand();
        if (command instanceof PreviewSoundTask) {
            final PreviewSoundTask task = (PreviewSoundTask) command;
            if (task.getSource() == this) {
                task.playNote(playingGroup);
                return;
            }
        }
        project.execute(new PreviewSoundTask(this, playingGroup));
    }

    /**
     * Nothing happens when beginAction returns false. The start, loop and stop positions arrive as
     * frame counts and are divided by the sample rate. Example: 44100 at 44100 Hz gives 1.0. When
     * the sample info has a loop, its own loop points are written to the loopStart and loopEnd
     * fields after that.
     */
    @Override
    protected void addSample(final String s, final SampleInfo info, final int key, final int keyLow, final int keyHigh, final int velocityLow, final int velocityHigh, final ZoneLoopMode loopMode, final int sampleStart, final int loopStart, final int loopStop, final int sampleStop) {
        if (!this.beginAction("Add Sample", new HashSet())) {
            return;
        }
        final ZoneSample sample = ZoneSample.of(SampleKey.of(info));
        sample.setLoopMode(loopMode);
        sample.setSampleStart((double) sampleStart / info.getSampleRate());
        sample.setLoopStart((double) loopStart / info.getSampleRate());
        sample.setLoopStop((double) loopStop / info.getSampleRate());
        sample.setSampleStop((double) sampleStop / info.getSampleRate());
        sample.setKey(key);
        sample.setTrack(1.0);
        if (info.hasLoop()) {
            sample.loopStart = info.getLoopStart();
            sample.loopEnd = info.getLoopEnd();
        }
        final Zone zone = Zone.create(sample, null, keyLow, keyHigh, velocityLow, velocityHigh, 0, 127, 0, 0, 0, 0, 0, 0, ZonePlayMode.ALWAYS_PLAY, 0.0, 0.0, 0.0);
        this.appendZone(zone);
        this.endAction();
    }

    /**
     * Every zone must still be in this container (checked by an assertion). The method only
     * records a clipboard entry for the zones and leaves the zone list unchanged.
     */
    public void removeZones(final List zones) {
        assert Asserts.verify(this.allZonesMapped(zones));
        final com.drarovan.flt.document.core.iface.clipboard.sample.ZoneClipboardContent content = this.createClipboardEntry(zones);
        if (content != null) {
            UndoRegistry.record(content);
        }
    }

    /**
     * The order matters: the clipboard entry is made while the zones are still in the container,
     * as removeZones asserts, and only then are they deleted.
     */
    public void cutZones(final List zones) {
        this.removeZones(zones);
        this.deleteZones(zones);
    }

    private com.drarovan.flt.document.core.iface.clipboard.sample.ZoneClipboardContent createClipboardEntry(final List list) {
        return com.drarovan.flt.document.core.iface.clipboard.sample.ZoneClipboardContent.create(list);
    }

    /**
     * Builds an insertion point with no zone and every index at -1, using velocity as the sample
     * source.
     */
    @Override
    public Element2 createInsertionPoint(final ClipItem clipItem) {
        final int noIndex = -1;
        return new MultisampleZoneInsertionPoint(this, null, -1, -1, -1, -1, 1.0, com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource.VELOCITY, null, clipItem, false);
    }

    @Override
    protected NodeState createNodeState() {
        return NodeState.create();
    }

    /**
     * Creating and adding the group is one action, so undo removes it in one step.
     */
    @Override
    protected void insertZoneGroup(final String name) {
        this.startAction("Insert Zone Group");
        this.addZoneGroup(ZoneGroup.create(name, this.zoneGroupParams));
        this.endAction();
    }

    @Override
    protected void deleteZoneGroup(final ZoneGroup group) {
        // The flag passed as true to removeZoneGroup is the same one deleteZoneGroups passes,
        // while reorderZoneGroups passes false.
        this.startAction("Delete Zone Group");
        this.removeZoneGroup(group, true);
        this.endAction();
    }

    @Override
    protected void deleteZoneGroups(final List list) {
        // All groups are removed within one action, so the whole deletion is undone as one step.
        this.startAction("Delete Zone Group");
        for (final ZoneHolder holder : (List<ZoneHolder>) list) {
            this.removeZoneGroup((ZoneGroup) holder, true);
        }
        this.endAction();
    }

    @Override
    protected void groupZones(final List list) {
        // Every zone's holder is set to the new group before the group is added to the container,
        // all in one action.
        this.startAction("Delete Zone Group");
        final ZoneGroup newGroup = ZoneGroup.create("New Group", this.zoneGroupParams);
        for (final ZoneProvider provider : (List<ZoneProvider>) list) {
            provider.setHolder(newGroup);
        }
        this.addZoneGroup(newGroup);
        this.endAction();
    }

    /**
     * Clears the holder of each zone in this group before the base class detaches it, so no zone
     * still points at a group that has left the container.
     */
    @Override
    protected void detachZoneGroup(final ZoneGroup group, final int index, final boolean b) {
        for (final Zone zone : (List<Zone>) this.getZones()) {
            if (zone.getGroup() == group) {
                zone.setHolder(null);
            }
        }
        super.detachZoneGroup(group, index, b);
    }

    /**
     * Holders are cleared before the zones are removed, the same way detachZoneGroup does it.
     */
    @Override
    protected void clearZones() {
        for (final Zone zone : (List<Zone>) this.getZones()) {
            zone.setHolder(null);
        }
        super.clearZones();
    }

    /**
     * Opens an action labelled "Change " plus the property name; commit must follow to close it.
     */
    @Override
    protected void changeZoneProperty(final String s) {
        this.startAction("Change " + s);
    }

    @Override
    protected void commit() {
        this.endAction();
    }

    /**
     * Groups are added before zones, so a reader can resolve each zone's group by index the way
     * readFrom does.
     */
    public MultisampleNode serialize(final PresetRef presetRef) {
        final MultisampleNode node = MultisampleNode.create(this.getTypeName(), this.getName(), this.getCategory(), this.getCreator(), this.getKeywords(), this.getDescription());
        for (final ZoneGroup group : (List<ZoneGroup>) this.getZoneGroups()) {
            node.addNode(group.serialize(presetRef));
        }
        for (final Zone zone : (List<Zone>) this.getZones()) {
            node.addNode(zone.serialize(presetRef, this));
        }
        return node;
    }

    @Override
    public void readFrom(final DocumentNode document, final FileContext context) throws InvalidDocumentException {
        this.clearState();
        this.prepareLoad();
        final MultisampleNode node = (MultisampleNode) document.getComponent(MultisampleNode.class);
        for (final ZoneGroupNode groupNode : (List<ZoneGroupNode>) node.getZoneGroups()) {
            final ZoneGroup group = ZoneGroup.create(groupNode.getName(), groupNode.getParams());
            group.setParams(groupNode.getParams());
            this.addZoneGroup(group);
        }
        for (final GridCell zoneNode : (List<GridCell>) node.getZones()) {
            final int groupIndex = zoneNode.getGroupIndex();
            this.appendZone(Zone.load(zoneNode, context, (groupIndex >= 0) ? this.getZoneGroup(groupIndex) : null));
        }
        this.setName(node.getName());
        this.setCategory(node.getCategory());
        this.setCreator(node.getCreator());
        this.setDescription(node.getDescriptionText());
        this.setKeywords(node.getKeywordsText());
        // Device model values only fill fields the node left empty; an empty name is taken from
        // the file context instead.
        final DeviceModel model = (DeviceModel) document.findComponent(DeviceModel.class);
        if (model != null) {
            if (this.getName().isEmpty()) {
                this.setName(context.getName());
            }
            if (this.getCategory().isEmpty()) {
                this.setCategory(model.getCategory());
            }
            if (this.getCreator().isEmpty()) {
                this.setCreator(model.getCreator());
            }
        }
    }

    @Override
    public void writeTo(final DocumentNode document, final FileContext fileContext) {

    }

    @Override
    public void resetState() {
        // Reset and readFrom share clearState, so a reset leaves the same state as the start of a
        // load.
        this.clearState();
    }

    @Override
    public String getTypeName() {
        return "MUTLISAMPLE";
    }

    protected UndoHistory createHistory() {
        return UndoHistory.create();
    }

    @Override
    public com.drarovan.flt.document.core.iface.NamedValue findSampleByName(final String s) {
        for (final Zone zone : (List<Zone>) this.getZones()) {
            if (zone.getNameValue().toString().equals(s)) {
                return zone;
            }
        }
        return null;
    }

    @Override
    public void onSettingsChanged(final boolean b, final Map map) {

    }

    @Override
    protected void saveMultisample(final String filePath) {
        try {
            final Multisample multisample = new Multisample(this.getName(), this.getCreator(), this.getCategory(), this.getDescription());
            multisample.setGenerator(UndoRegistry.getVersion());
            multisample.setKeywordsFromText(this.getKeywords());
            for (final Zone zone : (List<Zone>) this.getZones()) {
                final ZoneSample zoneSample = zone.getSample();
                final SampleInfo info = zoneSample.getRef().getInfo();
                final double sampleRate = info.getSampleRate();
                final CacheFile cacheFile = info.getCacheFile();
                assert Asserts.verify(FileType2.findByResource(cacheFile) == FileTypes.sample());
                // The sample's name keeps its base and gets a ".wav" extension.
                final String fileName = com.drarovan.base.io.FileUtils2.stripExtension(info.getName()) + ".wav";
                final Sample sample = new Sample(fileName, cacheFile, (byte) zoneSample.getKey());
                multisample.getSamples().add(sample);
                // The group is stored as the index in this container's group order, or -1 for a
                // zone with no group. Groups are written below in the same order, so the indices
                // match.
                sample.setGroup((byte) ((zone.getGroup() != null) ? this.indexOfGroup((ZoneHolder) zone.getGroup()) : -1));
                sample.setLowKey((byte) zone.getKeyLow());
                sample.setHighKey((byte) zone.getKeyHigh());
                sample.setLowKeyFade((byte) zone.getLowKeyFade());
                sample.setHighKeyFade((byte) zone.getHighKeyFade());
                sample.setVelocityLow((byte) zone.getVelocityLow());
                sample.setVelocityHigh((byte) zone.getVelocityHigh());
                sample.setVelocityLowFade((byte) zone.getVelocityLowFade());
                sample.setVelocityHighFade((byte) zone.getVelocityHighFade());
                sample.setSelectLow((byte) zone.getSelectLow());
                sample.setSelectHigh((byte) zone.getSelectHigh());
                sample.setSelectLowFade((byte) zone.getSelectLowFade());
                sample.setSelectHighFade((byte) zone.getSelectHighFade());
                sample.setGain(zoneSample.getGain());
                sample.setTune(zoneSample.getTune());
                sample.setTrack(zoneSample.getTrack());
                sample.setLoopMode(toFileLoopMode(zoneSample.getLoopMode()));
                // Positions stored in the zone are multiplied by the sample rate for the file, the
                // reverse of the division done when loading.
                sample.setLoopStart(zoneSample.getLoopStart() * sampleRate);
                sample.setLoopStop(zoneSample.getLoopStop() * sampleRate);
                sample.setLoopFade(zoneSample.getLoopFade());
                sample.setReverse(zoneSample.isReverse());
                sample.setSampleStart(zoneSample.getSampleStart() * sampleRate);
                sample.setSampleStop(zoneSample.getSampleStop() * sampleRate);
                sample.setPlayMode(toFilePlayMode(zone.getPlayMode()));
                sample.setParameter(0, zone.getParam0());
                sample.setParameter(1, zone.getParam1());
                sample.setParameter(2, zone.getParam2());
            }
            for (final ZoneGroup group : (List<ZoneGroup>) this.getZoneGroups()) {
                final SampleGroup sampleGroup = new SampleGroup(group.getName(), group.getColor());
                multisample.getGroups().add(sampleGroup);
            }
            MultisampleWriter.write(multisample, new File(filePath));
        } catch (final IOException e) {
            Asserts.logger.log(e);
            UndoRegistry.showError("error_saving_multisample", filePath, ErrorText.fromException(e));
        }
    }

    /**
     * Groups are created before samples, so each sample's group index resolves against them; -1
     * means no group.
     */
    public static MultisampleContainer loadFromFile(final LocalFileLocation location) throws IOException {
        final File file = location.getFile();
        final Multisample multisample = MultisampleReader.read(file, location.getRawType());
        final MultisampleContainer container = create();
        container.setName(multisample.getName());
        container.setCategory(multisample.getCategory());
        container.setCreator(multisample.getCreator());
        container.setDescription(multisample.getDescription());
        container.setKeywords(multisample.getKeywordsText());
        container.setFilePath(file.getPath());
        for (final Group group : (List<Group>) multisample.getGroups()) {
            container.addZoneGroup(ZoneGroup.create(group.getName(), group.getColor()));
        }
        for (final Sample sample : (List<Sample>) multisample.getSamples()) {
            final String name = sample.getName();
            // A sample with an empty name takes its file's owner as the location; otherwise its
            // name is resolved relative to the multisample file.
            final SampleInfo info = SampleInfo.fromFile(name.isEmpty() ? new LocalFileLocation(sample.getFile().getOwner(), "") : new LocalFileLocation(file, name));
            final ZoneSample zoneSample = ZoneSample.of(SampleKey.of(info));
            final double sampleRate = info.getSampleRate();
            // The zone's root key is the file's root key minus the slot index.
            zoneSample.setKey(sample.getRootKey() - sample.getSlotIndex());
            zoneSample.setTune(sample.getTune());
            zoneSample.setGain(sample.getGain());
            zoneSample.setTrack(sample.getTrack());
            zoneSample.setLoopMode(fromFileLoopMode(sample.getLoopMode()));
            zoneSample.setReverse(sample.isReverse());
            // -1.0 marks a missing value: the start then defaults to 0 and the stop to the sample
            // length.
            if (sample.getSampleStart() != -1.0) {
                zoneSample.setSampleStart(sample.getSampleStart() / sampleRate);
            } else {
                zoneSample.setSampleStart(0.0);
            }
            if (sample.getSampleStop() != -1.0) {
                zoneSample.setSampleStop(sample.getSampleStop() / sampleRate);
            } else {
                zoneSample.setSampleStop(info.getLength());
            }
            zoneSample.setLoopStart(sample.getLoopStart() / sampleRate);
            zoneSample.setLoopStop(sample.getLoopStop() / sampleRate);
            // For a bypassed sample, the loop fade is only set when the loop has a positive
            // length. Otherwise it is always copied.
            if (sample.isBypassed()) {
                final double loopLength = zoneSample.getLoopStop() - zoneSample.getLoopStart();
                if (loopLength > 0.0) {
                    MathUtils.clampUnit(sample.getLoopFade() / loopLength, 0.0, 1.0);
                    zoneSample.setLoopFade(sample.getLoopFade());
                }
            } else {
                zoneSample.setLoopFade(sample.getLoopFade());
            }
            // Velocities are clamped to 1..127, the same lower bound the range shift and offset
            // code use.
            final Zone zone = Zone.create(zoneSample, (sample.getGroup() != -1) ? container.getZoneGroup(sample.getGroup()) : null, sample.getLowKey(), sample.getHighKey(), MathUtils.clamp(sample.getVelocityLow(), 1, 127), MathUtils.clamp(sample.getVelocityHigh(), 1, 127), sample.getSelectLow(), sample.getSelectHigh(), sample.getLowKeyFade(), sample.getHighKeyFade(), sample.getVelocityLowFade(), sample.getVelocityHighFade(), sample.getSelectLowFade(), sample.getSelectHighFade(), fromFilePlayMode(sample.getPlayMode()), sample.getParameter(0), sample.getParameter(1), sample.getParameter(2));
            if (sample.getLabel() != null) {
            }
            container.appendZone(zone);
        }
        return container;
    }

    /**
     * Both play modes map one to one; any other value throws IllegalStateException.
     */
    private static PlayMode toFilePlayMode(final ZonePlayMode mode) {
        switch (mode) {
            case ALWAYS_PLAY: {
                return PlayMode.ALWAYS_PLAY;
            }
            case ROUND_ROBIN: {
                return PlayMode.ROUND_ROBIN;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    private static ZonePlayMode fromFilePlayMode(final PlayMode mode) {
        switch (mode) {
            case ALWAYS_PLAY: {
                return ZonePlayMode.ALWAYS_PLAY;
            }
            case ROUND_ROBIN: {
                return ZonePlayMode.ROUND_ROBIN;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * All three loop modes map one to one; any other value throws IllegalStateException. The same
     * holds for the reverse mapping below.
     */
    private static ZoneLoopMode fromFileLoopMode(final LoopMode mode) {
        switch (mode) {
            case OFF: {
                return ZoneLoopMode.OFF;
            }
            case LOOP: {
                return ZoneLoopMode.LOOP;
            }
            case PING_PONG: {
                return ZoneLoopMode.PING_PONG;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    private static LoopMode toFileLoopMode(final ZoneLoopMode mode) {
        switch (mode) {
            case OFF: {
                return LoopMode.OFF;
            }
            case LOOP: {
                return LoopMode.LOOP;
            }
            case PING_PONG: {
                return LoopMode.PING_PONG;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    private String getSortActionName() {
        return "Sort Zones";
    }

    /**
     * Every sort works the same way: inside one action, all zones are removed, a copy of the list
     * is sorted and the zones are appended back, so undo restores the old order in one step.
     * Collections.sort is stable, so zones equal on every key keep their previous order. This one
     * orders by key low, then root key, then velocity low, then select low.
     */
    @Override
    protected void sortByKeyThenVelocity() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> {
            final int compare = Integer.compare(zone1.getKeyLow(), zone2.getKeyLow());
            if (compare != 0) {
                return compare;
            } else {
                final int compare2 = Integer.compare(zone1.getSample().getKey(), zone2.getSample().getKey());
                if (compare2 != 0) {
                    return compare2;
                } else {
                    final int compare3 = Integer.compare(zone1.getVelocityLow(), zone2.getVelocityLow());
                    if (compare3 != 0) {
                        return compare3;
                    } else {
                        return Integer.compare(zone1.getSelectLow(), zone2.getSelectLow());
                    }
                }
            }
        });
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    @Override
    protected void sortByKeyThenRange() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> {
            final int compare = Integer.compare(zone1.getKeyLow(), zone2.getKeyLow());
            if (compare != 0) {
                return compare;
            } else {
                final int compare2 = Integer.compare(zone1.getSample().getKey(), zone2.getSample().getKey());
                if (compare2 != 0) {
                    return compare2;
                } else {
                    final int compare3 = Integer.compare(zone1.getSelectLow(), zone2.getSelectLow());
                    if (compare3 != 0) {
                        return compare3;
                    } else {
                        return Integer.compare(zone1.getVelocityLow(), zone2.getVelocityLow());
                    }
                }
            }
        });
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    @Override
    protected void sortByVelocityThenKey() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> {
            final int compare = Integer.compare(zone1.getVelocityLow(), zone2.getVelocityLow());
            if (compare != 0) {
                return compare;
            } else {
                final int compare2 = Integer.compare(zone1.getKeyLow(), zone2.getKeyLow());
                if (compare2 != 0) {
                    return compare2;
                } else {
                    final int compare3 = Integer.compare(zone1.getSample().getKey(), zone2.getSample().getKey());
                    if (compare3 != 0) {
                        return compare3;
                    } else {
                        return Integer.compare(zone1.getSelectLow(), zone2.getSelectLow());
                    }
                }
            }
        });
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    @Override
    protected void sortByVelocityThenRange() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> {
            final int compare = Integer.compare(zone1.getVelocityLow(), zone2.getVelocityLow());
            if (compare != 0) {
                return compare;
            } else {
                final int compare2 = Integer.compare(zone1.getSelectLow(), zone2.getSelectLow());
                if (compare2 != 0) {
                    return compare2;
                } else {
                    final int compare3 = Integer.compare(zone1.getKeyLow(), zone2.getKeyLow());
                    if (compare3 != 0) {
                        return compare3;
                    } else {
                        return Integer.compare(zone1.getSample().getKey(), zone2.getSample().getKey());
                    }
                }
            }
        });
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    @Override
    protected void sortByRangeThenKey() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> {
            final int compare = Integer.compare(zone1.getSelectLow(), zone2.getSelectLow());
            if (compare != 0) {
                return compare;
            } else {
                final int compare2 = Integer.compare(zone1.getKeyLow(), zone2.getKeyLow());
                if (compare2 != 0) {
                    return compare2;
                } else {
                    final int compare3 = Integer.compare(zone1.getSample().getKey(), zone2.getSample().getKey());
                    if (compare3 != 0) {
                        return compare3;
                    } else {
                        return Integer.compare(zone1.getVelocityLow(), zone2.getVelocityLow());
                    }
                }
            }
        });
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    @Override
    protected void sortByRangeThenVelocity() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> {
            final int compare = Integer.compare(zone1.getSelectLow(), zone2.getSelectLow());
            if (compare != 0) {
                return compare;
            } else {
                final int compare2 = Integer.compare(zone1.getVelocityLow(), zone2.getVelocityLow());
                if (compare2 != 0) {
                    return compare2;
                } else {
                    final int compare3 = Integer.compare(zone1.getKeyLow(), zone2.getKeyLow());
                    if (compare3 != 0) {
                        return compare3;
                    } else {
                        return Integer.compare(zone1.getSample().getKey(), zone2.getSample().getKey());
                    }
                }
            }
        });
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    @Override
    protected void sortByName() {
        this.startAction(this.getSortActionName());
        final List<Zone> list = new ArrayList<>(this.getZones());
        for (final Zone zone : list) {
            this.removeZone(zone, false);
        }
        Collections.sort(list, (zone1, zone2) -> zone1.getSample().getName().compareTo(zone2.getSample().getName()));
        for (final Zone zone : list) {
            this.appendZone(zone);
        }
        this.endAction();
    }

    public void setZoneSample(final Zone zone, final ZoneSample sample) {
        this.setProviderSample((ZoneProvider) zone, (SampleHolder) sample);
    }

    @Override
    protected void onZoneAdded(final Zone zone) {

    }

    /**
     * Moves each range as a block, keeping its width. A positive shift is limited so the high key
     * stays at most 127, a negative one so the low key stays at least 0. The clamped delta is
     * applied to both ends. Example: 120..125 with offset +5 gives min(130, 127) = 127 and delta
     * 2, so the range becomes 122..127. A range already at the edge gets delta 0 and stays. A zero
     * offset returns before any edit is opened.
     */
    @Override
    protected void shiftKeyRange(final List list, final int offset) {
        if (offset == 0) {
            return;
        }
        final com.drarovan.ramona.core.ProductDefinition edit = new ShiftKeyRangeDefinition(this);
        if (edit.begin(this, "Shift Key Range")) {
            if (offset > 0) {
                for (final ZoneProvider provider : (List<ZoneProvider>) list) {
                    final int keyHigh = provider.getKeyHigh();
                    final int min = Math.min(keyHigh + offset, 127);
                    final int delta = min - keyHigh;
                    if (delta > 0) {
                        provider.setKeyHigh(min);
                        provider.setKeyLow(provider.getKeyLow() + delta);
                    }
                }
            } else {
                for (final ZoneProvider provider : (List<ZoneProvider>) list) {
                    final int keyLow = provider.getKeyLow();
                    final int max = Math.max(keyLow + offset, 0);
                    final int delta = max - keyLow;
                    if (delta < 0) {
                        provider.setKeyLow(max);
                        provider.setKeyHigh(provider.getKeyHigh() + delta);
                    }
                }
            }
            edit.end();
        }
    }

    /**
     * Same block shift as shiftKeyRange, but the lowest allowed velocity is 1. Example: 3..40 with
     * offset -5 gives max(-2, 1) = 1 and delta -2, so the range becomes 1..38.
     */
    @Override
    protected void shiftVelocityRange(final List list, final int offset) {
        if (offset == 0) {
            return;
        }
        final com.drarovan.ramona.core.ProductDefinition edit = new RootOwnerListener(this);
        if (edit.begin(this, "Shift Velocity Range")) {
            if (offset > 0) {
                for (final ZoneProvider provider : (List<ZoneProvider>) list) {
                    final int velocityHigh = provider.getVelocityHigh();
                    final int min = Math.min(velocityHigh + offset, 127);
                    final int delta = min - velocityHigh;
                    if (delta > 0) {
                        provider.setVelocityHigh(min);
                        provider.setVelocityLow(provider.getVelocityLow() + delta);
                    }
                }
            } else {
                for (final ZoneProvider provider : (List<ZoneProvider>) list) {
                    final int velocityLow = provider.getVelocityLow();
                    final int max = Math.max(velocityLow + offset, 1);
                    final int delta = max - velocityLow;
                    if (delta < 0) {
                        provider.setVelocityLow(max);
                        provider.setVelocityHigh(provider.getVelocityHigh() + delta);
                    }
                }
            }
            edit.end();
        }
    }

    /**
     * Same block shift as shiftKeyRange, within select values 0..127.
     */
    @Override
    protected void shiftSelectRange(final List list, final int offset) {
        if (offset == 0) {
            return;
        }
        final com.drarovan.ramona.core.ProductDefinition edit = new ShiftSelectRangeDefinition(this);
        if (edit.begin(this, "Shift Select Range")) {
            if (offset > 0) {
                for (final ZoneProvider provider : (List<ZoneProvider>) list) {
                    final int selectHigh = provider.getSelectHigh();
                    final int min = Math.min(selectHigh + offset, 127);
                    final int delta = min - selectHigh;
                    if (delta > 0) {
                        provider.setSelectHigh(min);
                        provider.setSelectLow(provider.getSelectLow() + delta);
                    }
                }
            } else {
                for (final ZoneProvider provider : (List<ZoneProvider>) list) {
                    final int selectLow = provider.getSelectLow();
                    final int max = Math.max(selectLow + offset, 0);
                    final int delta = max - selectLow;
                    if (delta < 0) {
                        provider.setSelectLow(max);
                        provider.setSelectHigh(provider.getSelectHigh() + delta);
                    }
                }
            }
            edit.end();
        }
    }

    /**
     * The base class handles the change first. A group change refreshes only the zones whose group
     * is the given one; a change carrying this class's marker refreshes the container's own state.
     */
    @Override
    protected void onPropertyChanged(final Object marker, final Object value, final com.drarovan.ramona.core.Group group) {
        super.onPropertyChanged(marker, value, group);
        if (marker == ZoneGroup.changeMarker) {
            for (final Zone zone : (List<Zone>) LaneListUtils.filter(this.getZones(), given -> ((Zone) given).getGroup() == group)) {
                zone.refresh();
            }
        } else if (marker == MultisampleContainer.changeMarker) {
            this.refreshState();
        }
    }

    /**
     * Returns false as soon as any zone has no index in this container; an empty list passes. Only
     * the assertion in removeZones uses it.
     */
    private boolean allZonesMapped(final List list) {
        for (final Zone zone : (List<Zone>) list) {
            if (this.indexOfZone((ZoneProvider) zone) == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ContainerState serializeState(final PresetRef presetRef) {
        return this.serialize(presetRef);
    }

    @Override
    protected History getHistory() {
        // Each call goes through createHistory, which calls UndoHistory.create.
        return this.createHistory();
    }

    @Override
    public DocumentNode toDocumentNode(final PresetRef presetRef) {
        return this.serialize(presetRef);
    }

    /** The zone the running preview plays; null while none plays. */
    private SampleZone previewZone;

    /** Starts previewing the zone; it replaces any zone still previewing. */
    public void setPreviewZone(final SampleZone zone) {
        this.previewZone = zone;
    }

    /** Ends the preview: no zone plays any more. */
    public void stopPreview() {
        this.previewZone = null;
    }

    /** Auditions the zone: it becomes the one preview zone of the container. */
    public void auditionZone(final Zone zone) {
        previewZones.clear();
        previewZones.add(zone);
    }

    /** Duplicates the zones: the copies follow the last of them, in the zones' order, in the same groups. */
    public void duplicateZones(final List list) {
        if (list.isEmpty()) {
            return;
        }
        this.startAction("Duplicate Zones");
        final List<Zone> sorted = new ArrayList<>((List<Zone>) list);
        sorted.sort(Comparator.comparingInt(zone -> this.indexOfZone(zone)));
        // Copies are inserted right after the last of the zones, one after another. Example: zones
        // at 2 and 5 get copies at 6 and 7. Each copy joins its original's group before it is
        // inserted.
        int index = this.indexOfZone(sorted.get(sorted.size() - 1)) + 1;
        for (final Zone zone : sorted) {
            final Zone copy = zone.copy();
            if (zone.getZoneGroup() != null) {
                zone.getZoneGroup().addZone(copy);
            }
            this.insertZone(copy, index++);
        }
        this.endAction();
    }

    /**
     * Moves each of the zones by the offset in the zone order (-1 one place back, 1 one place
     * forward); zones already at the start or end stay.
     */
    public void moveZones(final List list, final int offset) {
        this.startAction(offset < 0 ? "Move Zones Backward" : "Move Zones Forward");
        final List<Zone> sorted = new ArrayList<>((List<Zone>) list);
        // The zone nearest the end it moves towards goes first, so zones keep their order.
        sorted.sort(Comparator.comparingInt(zone -> offset < 0 ? this.indexOfZone(zone) : -this.indexOfZone(zone)));
        for (final Zone zone : sorted) {
            final int index = this.indexOfZone(zone);
            final int target = index + offset;
            // A zone is skipped when it is not in the container, when its target falls outside the
            // list, or when the target holds another zone from the list. Example: zones at 3 and 4
            // of 5 moving forward: 4 has no place at 5, and 3 then finds a list member at 4, so
            // the block stays together. Zones at 3 and 4 of 6 move to 4 and 5.
            if (index < 0 || target < 0 || target >= this.getZoneCount() || list.contains(this.getZone(target))) {
                continue;
            }
            this.removeZone(zone, false);
            this.insertZone(zone, target);
        }
        this.endAction();
    }

    /**
     * Replays a sample insertion inside transaction: the zones it tracks go into target (a zone
     * group, when it is one) and into this container at index, or at the end for a negative index.
     * The transaction is opened here when it is not open yet, and then committed.
     */
    void insertSamples(final EditTransaction transaction, final ZoneTarget target, final int index, final int key, final int keyRange, final boolean stacked, final boolean spread, final com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource source, final boolean roundRobin) {
        // begin is only called when the transaction is not yet open, and commit only runs when
        // this call opened it; a transaction the caller opened is left open for the caller.
        final boolean opened = !transaction.isOpen() && transaction.begin(this, this.getInsertSampleFileLabel());
        final ZoneGroup group = target instanceof ZoneGroup ? (ZoneGroup) target : null;
        int insertIndex = MathUtils.clamp(index, 0, this.getZoneCount());
        // Works on a copy of the tracked zones, each placed from the clamped index onward or
        // appended for a negative index.
        for (final Zone zone : new ArrayList<Zone>(transaction.getTrackedZones())) {
            if (group != null) {
                group.addZone(zone);
            }
            if (index >= 0) {
                this.insertZone(zone, Math.min(insertIndex++, this.getZoneCount()));
            } else {
                this.appendZone(zone);
            }
        }
        this.markDirty(true);
        if (opened) {
            transaction.commit();
        }
    }

    /**
     * The same insert for a paste into a zone list (ZoneEditHandler): afterwards the selection
     * holds the inserted zones.
     */
    public void insertZones(final List list, final ZoneGroup group, final int index, final int key, final int velocity, final int select, final boolean multiplicative, final boolean spread, final Selection selection) {
        // The null cast picks the EditTransaction overload. Afterwards each list item's zone is
        // selected; with a null selection the step is skipped.
        this.insertZones(list, group, index, key, velocity, select, multiplicative, spread, (EditTransaction) null);
        if (selection != null) {
            for (final Object item : list) {
                selection.select(((ZoneProvider) item).getZone());
            }
        }
    }

    /**
     * The insert_zones action (7195): the insert with the selection that holds the inserted zones
     * afterwards.
     */
    public void insertZonesAt(final List list, final ZoneGroup group, final int index, final int key, final int velocity, final int select, final boolean multiplicative, final boolean spread, final InsertPosition selection) {
        // The cast picks the Selection overload; an InsertPosition that is not a Selection makes
        // the cast throw ClassCastException.
        this.insertZones(list, group, index, key, velocity, select, multiplicative, spread, (Selection) selection);
    }
}
