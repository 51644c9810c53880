package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ValueSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The parameters of the selected zones of a multisample, edited together: the parameter set
 * that the inspector shows for a zone selection. Subclasses create the 27 parameters in the
 * hooks below; attach creates them in that order (control 1 to 27), points them at the zones and
 * reads them. Values that differ between the zones show as mixed.
 */
public abstract class ZoneParameterGroup implements ParameterGroup, BlockDescriptor {
    private ParentNode parent;
    private Project project;
    private MultisampleContainer group;
    private SampleRef sample;
    private ZoneGroup zoneGroup;
    private ZoneHolder holder;
    private Trigger trigger;
    private boolean attached;

    private ValueParameter control1, control2, control3, control4, control5, control6, control7, control8,
        control9, control10, control12, control17, control18;
    private ObjectParameter control11;
    private AggregateParameter control13, control14, control15, control16, control19, control20, control21,
        control22, control23, control24, control25;
    private EnumParameter control26, control27;

    protected ZoneParameterGroup() {
    }

    /** The node whose selection gives the zones (a selection model), and the project. */
    protected void initParent(ParentNode parent, Project project) {
        this.parent = parent;
        this.project = project;
    }

    public ParentNode getParent() {
        return parent;
    }

    public Project getProject() {
        return project;
    }

    protected void setGroup(MultisampleContainer group) {
        this.group = group;
    }

    /** The multisample the zones belong to. */
    public MultisampleContainer getGroup() {
        return group;
    }

    /** The node the parameters edit: the multisample. */
    public Object getNode() {
        return group;
    }

    /**
     * The zones edited: the selected zones of the multisample, or all of its zones when the
     * parent is not a selection.
     */
    public List getZones() {
        if (group == null) {
            return Collections.emptyList();
        }
        if (!(parent instanceof SelectionModel)) {
            return group.getZones();
        }
        final List<Zone> zones = new ArrayList<>();
        for (final Object item : ((SelectionModel) parent).getSelectedItems()) {
            if (item instanceof Zone && group.getZones().contains(item)) {
                zones.add((Zone) item);
            }
        }
        return zones;
    }

    /** The sample all zones share, or null. */
    public SampleRef getSample() {
        return sample;
    }

    public void setSample(SampleRef sample) {
        this.sample = sample;
    }

    /** The zone group all zones share, or null. */
    public ZoneGroup getZoneGroup() {
        return zoneGroup;
    }

    public void setZoneGroup(ZoneGroup zoneGroup) {
        this.zoneGroup = zoneGroup;
    }

    public ZoneHolder getHolder() {
        return holder;
    }

    /** Moves the zones to another holder; subclasses make the edit. */
    protected void setHolder(ZoneHolder holder) {
        this.holder = holder;
    }

    public abstract ParameterMeta getMeta();

    /** Creates the parameters (once) and reads them from the zones. */
    public void attach() {
        if (!attached) {
            attached = true;
            control1 = gainParameter();
            control2 = velocityParameter();
            control3 = panParameter();
            control4 = pitchParameter();
            control5 = sampleStartParameter();
            control6 = sampleEndParameter();
            control7 = loopStartParameter();
            control8 = loopEndParameter();
            control9 = rootKeyParameter();
            control10 = fineTuneParameter();
            control11 = keyRangeParameter();
            control12 = velocityRangeParameter();
            control13 = averageVelocityParameter();
            control14 = minPanParameter();
            control15 = maxPanParameter();
            control16 = centerPanParameter();
            control17 = sliceParameter();
            control18 = playModeParameter();
            control19 = pitchRange();
            control20 = gainRange();
            control21 = attackRange();
            control22 = decayRange();
            control23 = releaseRange();
            control24 = holdRange();
            control25 = volumeRange();
            control26 = loopModeChoice();
            control27 = playModeChoice();
        }
        refresh();
    }

    public boolean isAttached() {
        return attached;
    }

    /** Points the parameters at the zones edited now; subclasses then read them. */
    public void refresh() {
        if (!attached) {
            return;
        }
        final List<Group> zones = new ArrayList<>();
        for (final Object zone : getZones()) {
            zones.add((Group) zone);
        }
        for (final ValueParameter p : new ValueParameter[] { control1, control2, control3, control4, control5,
            control6, control7, control8, control9, control10, control12, control17, control18 }) {
            p.setTargets(zones);
        }
        control11.setTargets(zones);
        control26.setTargets(zones);
        control27.setTargets(zones);
    }

    protected abstract ValueParameter gainParameter();

    protected abstract ValueParameter velocityParameter();

    protected abstract ValueParameter panParameter();

    protected abstract ValueParameter pitchParameter();

    protected abstract ValueParameter sampleStartParameter();

    protected abstract ValueParameter sampleEndParameter();

    protected abstract ValueParameter loopStartParameter();

    protected abstract ValueParameter loopEndParameter();

    protected abstract ValueParameter rootKeyParameter();

    protected abstract ValueParameter fineTuneParameter();

    protected abstract ObjectParameter keyRangeParameter();

    protected abstract ValueParameter velocityRangeParameter();

    protected abstract AggregateParameter averageVelocityParameter();

    protected abstract AggregateParameter minPanParameter();

    protected abstract AggregateParameter maxPanParameter();

    protected abstract AggregateParameter centerPanParameter();

    protected abstract ValueParameter sliceParameter();

    protected abstract ValueParameter playModeParameter();

    protected abstract AggregateParameter pitchRange();

    protected abstract AggregateParameter gainRange();

    protected abstract AggregateParameter attackRange();

    protected abstract AggregateParameter decayRange();

    protected abstract AggregateParameter releaseRange();

    protected abstract AggregateParameter holdRange();

    protected abstract AggregateParameter volumeRange();

    protected abstract EnumParameter loopModeChoice();

    protected abstract EnumParameter playModeChoice();

    public ValueParameter getControl1() { return control1; }
    public ValueParameter getControl2() { return control2; }
    public ValueParameter getControl3() { return control3; }
    public ValueParameter getControl4() { return control4; }
    public ValueParameter getControl5() { return control5; }
    public ValueParameter getControl6() { return control6; }
    public ValueParameter getControl7() { return control7; }
    public ValueParameter getControl8() { return control8; }
    public ValueParameter getControl9() { return control9; }
    public ValueParameter getControl10() { return control10; }
    public ObjectParameter getControl11() { return control11; }
    public ValueParameter getControl12() { return control12; }
    public AggregateParameter getControl13() { return control13; }
    public AggregateParameter getControl14() { return control14; }
    public AggregateParameter getControl15() { return control15; }
    public AggregateParameter getControl16() { return control16; }
    public ValueParameter getControl17() { return control17; }
    public ValueParameter getControl18() { return control18; }
    public AggregateParameter getControl19() { return control19; }
    public AggregateParameter getControl20() { return control20; }
    public AggregateParameter getControl21() { return control21; }
    public AggregateParameter getControl22() { return control22; }
    public AggregateParameter getControl23() { return control23; }
    public AggregateParameter getControl24() { return control24; }
    public AggregateParameter getControl25() { return control25; }
    public EnumParameter getControl26() { return control26; }
    public EnumParameter getControl27() { return control27; }

    // ParameterGroup: the group is a property of its multisample.

    @Override
    public Reference getReference() {
        return new Reference(group, this);
    }

    @Override
    public ValueSource getLabelSource() {
        return new Reference(this, "label");
    }

    @Override
    public ValueSource getValueSource() {
        return new Reference(this, "value");
    }

    @Override
    public ValueSource getRangeSource() {
        return new Reference(this, "range");
    }

    @Override
    public ValueSource getDefaultSource() {
        return new Reference(this, "default");
    }

    @Override
    public void bind(Trigger trigger) {
        this.trigger = trigger;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    /** Moves the root key of every zone's sample one semitone up. */
    @Override
    public void onTransposeUp() {
        transpose(1);
    }

    @Override
    public void onTransposeDown() {
        transpose(-1);
    }

    /** The edit open between beginEdit and endEdit, or null. */
    private com.drarovan.ramona.core.ChangeRecorder edit;

    /** Opens an edit of the multisample: the changes until endEdit are recorded as one. */
    @Override
    public void beginEdit() {
        edit = com.drarovan.ramona.core.ChangeRecorder.forObject(getNode());
    }

    @Override
    public void endEdit() {
        if (edit != null) {
            edit.commit();
        }
        edit = null;
    }

    /** Reads the parameters again from the zones. */
    @Override
    public void onReset() {
        refresh();
    }

    private void transpose(int semitones) {
        for (final Object zone : getZones()) {
            final ZoneSample zoneSample = ((Zone) zone).getSample();
            if (zoneSample != null) {
                zoneSample.setKey(zoneSample.getKey() + semitones);
            }
        }
        refresh();
    }

    /** How the values of several zones combine into the one shown. */
    public enum Aggregation {
        AVERAGE, MINIMUM;

        double combine(List<Double> values) {
            double result = this == MINIMUM ? Double.MAX_VALUE : 0.0;
            for (final double v : values) {
                result = this == MINIMUM ? Math.min(result, v) : result + v;
            }
            return this == MINIMUM ? result : result / values.size();
        }
    }

    /** Reads and writes one number of a zone. */
    public interface ZoneValueSource {
        double read(Zone zone);

        void write(Zone zone, double value);
    }

    /**
     * A number of the zones, in a range: shown as the zones' values combined (average or
     * minimum), mixed when they differ; a new value is written to every zone.
     */
    public static class AggregateParameter {
        private final ZoneParameterGroup owner;
        private final Aggregation aggregation;
        private final ZoneValueSource source;
        private final ParameterRange range;
        private double value;
        private boolean mixed;

        protected AggregateParameter(ZoneParameterGroup owner, Aggregation aggregation, ZoneValueSource source, ParameterRange range) {
            this.owner = owner;
            this.aggregation = aggregation;
            this.source = source;
            this.range = range;
            this.value = range.getDefaultValue();
        }

        public static AggregateParameter create(ZoneParameterGroup owner, Aggregation aggregation, ZoneValueSource source, ParameterRange range) {
            return new AggregateParameter(owner, aggregation, source, range);
        }

        /** A parameter kept on each zone under the given parameter id. */
        public static AggregateParameter createById(ZoneParameterGroup owner, Aggregation aggregation, final int id, final ParameterRange range) {
            return new AggregateParameter(owner, aggregation, new SettingSource(id, range.getDefaultValue()), range);
        }

        public void refresh() {
            final List<Double> values = new ArrayList<>();
            for (final Object zone : owner.getZones()) {
                values.add(source.read((Zone) zone));
            }
            mixed = values.size() > 1 && new java.util.HashSet<>(values).size() > 1;
            value = values.isEmpty() ? range.getDefaultValue() : aggregation.combine(values);
        }

        public double getValue() {
            return value;
        }

        public boolean isMixed() {
            return mixed;
        }

        public ParameterRange getRange() {
            return range;
        }

        /** Writes the value, kept in the range, to every zone. */
        public void setValue(double newValue) {
            final double v = Math.max(range.getMin(), Math.min(range.getMax(), newValue));
            for (final Object zone : owner.getZones()) {
                source.write((Zone) zone, v);
            }
            refresh();
        }
    }

    /** A number kept on each zone under a key, with a default for zones that have none. */
    static class SettingSource implements ZoneValueSource {
        private final Object key;
        private final double defaultValue;

        SettingSource(Object key, double defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        public double read(Zone zone) {
            return zone.getSetting(key, defaultValue);
        }

        @Override
        public void write(Zone zone, double value) {
            zone.setSetting(key, value);
        }
    }

    /** The velocity amount of the zones (1 = full velocity response). */
    public static class AverageSource extends SettingSource {
        public AverageSource(ZoneParameterGroup owner) {
            super("velocity", 1.0);
        }
    }

    public static class AttackSource extends SettingSource {
        public AttackSource(ZoneParameterGroup owner) {
            super("attack", 0.0);
        }
    }

    public static class DecaySource extends SettingSource {
        public DecaySource(ZoneParameterGroup owner) {
            super("decay", 0.0);
        }
    }

    public static class ReleaseSource extends SettingSource {
        public ReleaseSource(ZoneParameterGroup owner) {
            super("release", 0.0);
        }
    }

    public static class HoldSource extends SettingSource {
        public HoldSource(ZoneParameterGroup owner) {
            super("hold", 0.0);
        }
    }

    /** The volume of the zones, 0 to 1. */
    public static class DoubleParameterAdapter extends SettingSource {
        public DoubleParameterAdapter(ZoneParameterGroup owner) {
            super("volume", 0.0);
        }
    }

    /** The tuning of the zones' samples. */
    public static class PitchSource implements ZoneValueSource {
        public PitchSource(ZoneParameterGroup owner) {
        }

        @Override
        public double read(Zone zone) {
            return zone.getSample() != null ? zone.getSample().getTune() : 0.0;
        }

        @Override
        public void write(Zone zone, double value) {
            if (zone.getSample() != null) {
                zone.getSample().setTune(value);
            }
        }
    }

    /** The gain of the zones' samples, in dB. */
    public static class GainSource implements ZoneValueSource {
        public GainSource(ZoneParameterGroup owner) {
        }

        @Override
        public double read(Zone zone) {
            return zone.getSample() != null ? zone.getSample().getGain() : 0.0;
        }

        @Override
        public void write(Zone zone, double value) {
            if (zone.getSample() != null) {
                zone.getSample().setGain(value);
            }
        }
    }

    /** The key range of a zone, as {low, high}. */
    public static class StoreBinding implements ObjectStore {
        public StoreBinding(ZoneParameterGroup owner) {
        }

        @Override
        public Object load(Group group) {
            final Zone zone = (Zone) group;
            return java.util.Arrays.asList(zone.getKeyLow(), zone.getKeyHigh());
        }

        @Override
        public void store(Group group, Object object) {
            final List range = (List) object;
            final Zone zone = (Zone) group;
            zone.setKeyLow((Integer) range.get(0));
            zone.setKeyHigh((Integer) range.get(1));
        }
    }

    /** A zone's play mode as its index. */
    public static class PlayModeBinding implements ObjectStore {
        public PlayModeBinding(ZoneParameterGroup owner) {
        }

        @Override
        public Object load(Group group) {
            return ((Zone) group).getPlayMode().ordinal();
        }

        @Override
        public void store(Group group, Object object) {
            ((Zone) group).setPlayMode(ZonePlayMode.values()[((Number) object).intValue()]);
        }
    }

    /** A zone's play mode as the file's play mode. */
    public static class FilePlayModeSource implements ObjectStore {
        public FilePlayModeSource(ZoneParameterGroup owner) {
        }

        @Override
        public Object load(Group group) {
            return PlayMode.valueOf(((Zone) group).getPlayMode().name());
        }

        @Override
        public void store(Group group, Object object) {
            ((Zone) group).setPlayMode(ZonePlayMode.valueOf(((Enum) object).name()));
        }
    }

    /** A zone's loop mode as the file's loop mode. */
    public static class FileLoopModeSource implements ObjectStore {
        public FileLoopModeSource(ZoneParameterGroup owner) {
        }

        @Override
        public Object load(Group group) {
            final ZoneSample zoneSample = ((Zone) group).getSample();
            return zoneSample == null ? null : LoopMode.valueOf(zoneSample.getLoopMode().name());
        }

        @Override
        public void store(Group group, Object object) {
            final ZoneSample zoneSample = ((Zone) group).getSample();
            if (zoneSample != null) {
                zoneSample.setLoopMode(ZoneLoopMode.valueOf(((Enum) object).name()));
            }
        }
    }

    /** The parameter set's meta data. */
    public static final class MetaFactory {
        private static final ParameterMeta DEFAULTS = new ParameterMeta() {
        };

        private MetaFactory() {
        }

        /** The meta data of a parameter set that declares nothing of its own. */
        public static ParameterMeta defaults() {
            return DEFAULTS;
        }
    }

    /**
     * The holder of a multisample's zones that are in no zone group; zones store it as null.
     */
    public static class DefaultHolder extends ZoneGroup {
        private final MultisampleZoneGroup container;

        public DefaultHolder(MultisampleZoneGroup container) {
            super("", null);
            this.container = container;
        }

        @Override
        public MultisampleZoneGroup getGroup() {
            return container;
        }

        @Override
        public String describe() {
            return "ungrouped";
        }
    }
}
