package unnamed;

import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueRef;

/**
 * A zone of a multi-sample: the sample it plays, the key, velocity and select ranges it answers
 * with their fades, how it plays, three parameters, and the group or container that holds it.
 */
public class Zone extends Group implements NamedValue, com.drarovan.ramona.core.ZoneHandle, ZoneProvider {

    private ZoneSample sample;
    private String name;
    private int keyLow, keyHigh, velocityLow, velocityHigh, selectLow, selectHigh;
    private int lowKeyFade, highKeyFade, velocityLowFade, velocityHighFade, selectLowFade, selectHighFade;
    private ZonePlayMode playMode;
    private double param0, param1, param2;
    private ZoneHolder holder;
    private final java.util.Map<Object, Double> settings = new java.util.HashMap<>();

    protected Zone() {
    }

    /**
     * A zone of the sample in the zone group (held by nothing when the group is null), named after
     * the sample.
     */
    public static Zone create(final ZoneSample sample, final ZoneGroup group, final int keyLow, final int keyHigh,
        final int velocityLow, final int velocityHigh, final int selectLow, final int selectHigh,
        final int lowKeyFade, final int highKeyFade, final int velocityLowFade, final int velocityHighFade,
        final int selectLowFade, final int selectHighFade, final ZonePlayMode playMode,
        final double param0, final double param1, final double param2) {
        final Zone zone = new Zone();
        zone.sample = sample;
        zone.name = sample != null ? sample.getName() : null;
        zone.holder = group;
        zone.keyLow = keyLow;
        zone.keyHigh = keyHigh;
        zone.velocityLow = velocityLow;
        zone.velocityHigh = velocityHigh;
        zone.selectLow = selectLow;
        zone.selectHigh = selectHigh;
        zone.lowKeyFade = lowKeyFade;
        zone.highKeyFade = highKeyFade;
        zone.velocityLowFade = velocityLowFade;
        zone.velocityHighFade = velocityHighFade;
        zone.selectLowFade = selectLowFade;
        zone.selectHighFade = selectHighFade;
        zone.playMode = playMode;
        zone.param0 = param0;
        zone.param1 = param1;
        zone.param2 = param2;
        return zone;
    }

    /**
     * A zone with the same sample, ranges and settings, held by nothing.
     */
    public Zone copy() {
        final Zone copy = create(sample, (ZoneGroup) null, keyLow, keyHigh, velocityLow, velocityHigh, selectLow, selectHigh, lowKeyFade,
            highKeyFade, velocityLowFade, velocityHighFade, selectLowFade, selectHighFade, playMode, param0, param1,
            param2);
        copy.name = name;
        copy.settings.putAll(settings);
        return copy;
    }

    /**
     * The zone as it is written to a multi-sample file: a copy of it, with the index of its group
     * among the container's groups (the groups are written first).
     */
    public ZoneNode serialize(final PresetRef presetRef, final MultisampleZoneGroup container) {
        final Object groups = container.getGroups();
        final int groupIndex = groups instanceof java.util.List ? ((java.util.List) groups).indexOf(getZoneGroup()) : -1;
        return new ZoneNode(copy(), getZoneGroup() != null ? groupIndex : -1);
    }

    /**
     * The zone a multi-sample file holds in the node, put into the group (held by nothing when the
     * group is null).
     */
    public static Zone load(final GridCell node, final FileContext context,
        final ZoneGroup group) {
        final Zone zone = ((ZoneNode) node).getZone().copy();
        zone.setHolder(group);
        return zone;
    }

    public ZoneSample getSample() { return sample; }

    public void setSample(final ZoneSample sample) { this.sample = sample; changed(); }

    /**
     * The zone's name, or its sample's key when it has none.
     */
    public Object getNameValue() {
        return name != null ? name : String.valueOf(sample != null ? sample.getKey() : "");
    }

    @Override
    public String getText() {
        return getNameValue().toString();
    }

    public ZoneHolder getHolder() { return holder; }

    /** The zone group that holds the zone, or null. */
    public ZoneGroup getZoneGroup() {
        return holder instanceof ZoneGroup ? (ZoneGroup) holder : null;
    }

    /** A number kept on the zone under key (a zone parameter such as an envelope time). */
    public double getSetting(final Object key, final double defaultValue) {
        final Double value = settings.get(key);
        return value != null ? value : defaultValue;
    }

    public void setSetting(final Object key, final double value) {
        settings.put(key, value);
    }

    public void setPlayMode(final ZonePlayMode playMode) { this.playMode = playMode; }
    public void setHolder(final ZoneHolder holder) { this.holder = holder; changed(); }

    /**
     * The group that holds the zone, or null when a container holds it directly.
     */
    public Group getGroup() {
        return holder instanceof Group ? (Group) holder : null;
    }

    /**
     * The multi-sample the zone belongs to: the one it is in, else the one its holder is in.
     */
    @Override
    public MultisampleZoneGroup getContainer() {
        final MultisampleZoneGroup container = findAncestor(MultisampleZoneGroup.class);
        return container != null || holder == null ? container : holder.getGroup();
    }

    /** The zone is its own provider. */
    @Override
    public Zone getZone() { return this; }

    public int getKeyLow() { return keyLow; }
    public void setKeyLow(final int keyLow) { this.keyLow = keyLow; changed(); }
    public int getKeyHigh() { return keyHigh; }
    public void setKeyHigh(final int keyHigh) { this.keyHigh = keyHigh; changed(); }
    public int getVelocityLow() { return velocityLow; }
    public int getVelocityHigh() { return velocityHigh; }
    public int getSelectLow() { return selectLow; }
    public int getSelectHigh() { return selectHigh; }
    public int getLowKeyFade() { return lowKeyFade; }
    public int getHighKeyFade() { return highKeyFade; }
    public int getVelocityLowFade() { return velocityLowFade; }
    public int getVelocityHighFade() { return velocityHighFade; }
    public int getSelectLowFade() { return selectLowFade; }
    public int getSelectHighFade() { return selectHighFade; }
    public ZonePlayMode getPlayMode() { return playMode; }
    public double getParam0() { return param0; }
    public double getParam1() { return param1; }
    public double getParam2() { return param2; }

    // The update methods move one bound; the other bound follows so the range stays ordered.

    public void updateKeyLow(final int value) { keyLow = value; keyHigh = Math.max(keyHigh, value); }
    public void updateKeyHigh(final int value) { keyHigh = value; keyLow = Math.min(keyLow, value); }
    public void updateVelocityLow(final int value) { velocityLow = value; velocityHigh = Math.max(velocityHigh, value); }
    public void updateVelocityHigh(final int value) { velocityHigh = value; velocityLow = Math.min(velocityLow, value); }
    public void updateSelectLow(final int value) { selectLow = value; selectHigh = Math.max(selectHigh, value); }
    public void updateSelectHigh(final int value) { selectHigh = value; selectLow = Math.min(selectLow, value); }

    /**
     * Brings the ranges back in order after their holder changed.
     */
    public void refresh() {
        updateKeyLow(Math.min(keyLow, keyHigh));
        updateVelocityLow(Math.min(velocityLow, velocityHigh));
        updateSelectLow(Math.min(selectLow, selectHigh));
    }

    @Override
    public String toString() {
        return getText();
    }

    public void setVelocityLow(final int velocityLow) { this.velocityLow = velocityLow; changed(); }

    public void setVelocityHigh(final int velocityHigh) { this.velocityHigh = velocityHigh; changed(); }

    public void setSelectLow(final int selectLow) { this.selectLow = selectLow; changed(); }

    public void setSelectHigh(final int selectHigh) { this.selectHigh = selectHigh; changed(); }

    // The zone's numbers as values that the sampler's controls bind to: the select range and its
    // crossfades, the root key, the key range, the top velocity and the fades of its envelope.

    @Override public ValueRef getLow() { return value("select_low", () -> selectLow, v -> updateSelectLow(v.intValue())); }
    @Override public ValueRef getHigh() { return value("select_high", () -> selectHigh, v -> updateSelectHigh(v.intValue())); }
    @Override public ValueRef getLowCrossfade() { return value("select_low_fade", () -> selectLowFade, v -> selectLowFade = v.intValue()); }
    @Override public ValueRef getHighCrossfade() { return value("select_high_fade", () -> selectHighFade, v -> selectHighFade = v.intValue()); }
    @Override public ValueRef getRootKey() { return value("root_key", getRootKeyParameter()::get, v -> getRootKeyParameter().set(v.intValue())); }
    @Override public ValueRef getLowKey() { return value("key_low", () -> keyLow, v -> updateKeyLow(v.intValue())); }
    @Override public ValueRef getHighKey() { return value("key_high", () -> keyHigh, v -> updateKeyHigh(v.intValue())); }
    @Override public ValueRef getHighVelocity() { return value("velocity_high", () -> velocityHigh, v -> updateVelocityHigh(v.intValue())); }
    /** The share of the sample's loop that fades into its end, from 0 to 1. */
    public ValueRef getLoopFadeValue() { return value("loop_fade", () -> sample.getLoopFade(), v -> sample.setLoopFade(v.doubleValue())); }
    @Override public ValueRef getFadeInLength() { return setting("fade_in_length"); }
    @Override public ValueRef getFadeOutLength() { return setting("fade_out_length"); }
    @Override public ValueRef getFadeInCurve() { return setting("fade_in_curve"); }
    @Override public ValueRef getFadeOutCurve() { return setting("fade_out_curve"); }

    private ValueRef setting(final String key) {
        return value(key, () -> getSetting(key, 0.0), v -> setSetting(key, v.doubleValue()));
    }

    private ValueRef value(final String key, final java.util.function.Supplier<Number> getter,
        final java.util.function.Consumer<Number> setter) {
        return new ValueRef(this, key) {
            @Override
            public Object get() { return getter.get(); }

            @Override
            public void set(final Object value) { setter.accept((Number) value); changed(); }

            @Override
            public boolean isSettable() { return true; }
        };
    }

    /**
     * A setting of the zone that is no number (a switch, on or off, or the loop mode) as a value
     * that the sampler's toggles and switches bind to.
     */
    private <T> ValueRef setting(final String key, final java.util.function.Supplier<T> getter,
        final java.util.function.Consumer<T> setter) {
        return new ValueRef(this, key) {
            @Override
            public Object get() { return getter.get(); }

            @Override
            @SuppressWarnings("unchecked")
            public void set(final Object value) { setter.accept((T) value); changed(); }

            @Override
            public boolean isSettable() { return true; }
        };
    }

    private PanParameter pan;

    /** The zone's pan as a pan slider shows it, in the column of the zone's place in its multi-sample. */
    @Override
    public PanParameter getPan() {
        if (pan == null) {
            final MultisampleZoneGroup container = getContainer();
            pan = new PanParameter(container instanceof ZoneGroupContainer ? ((ZoneGroupContainer) container).indexOfZone(this) : 0);
        }
        return pan;
    }

    /** The zone takes the sample of the named file, as when a sample file is dropped on it. */
    @Override
    public void paste(final String name, final Completion completion) {
        setSample(ZoneSample.of(SampleKey.of(SampleInfo.fromFile(new com.drarovan.flt.document.file.LocalFileLocation(name)))));
        completion.onComplete();
    }

    /** The sample editor's entry of the zone's sample: its content's file source is the zone's file. */
    @Override
    public SampleEntry getEntry() {
        return sample;
    }

    /** The sample editor's controls bound to the zone's sample. */
    @Override
    public ParamBinder getBinder() {
        return new ParamBinder() {
            @Override public Listenable getRoot() { return getRootKey(); }
            @Override public Listenable getKeyTrack() { return setting("key_track", () -> sample.getTrack() != 0.0, (Boolean on) -> sample.setTrack(on ? 1.0 : 0.0)); }
            @Override public Listenable getFineTune() { return value("fine_tune", sample::getTune, v -> sample.setTune(v.doubleValue())); }
            @Override public Listenable getGain() { return value("gain", sample::getGain, v -> sample.setGain(v.doubleValue())); }
            @Override public Listenable getReverse() { return setting("reverse", sample::isReverse, sample::setReverse); }
            @Override public Listenable getSampleStart() { return value("sample_start", sample::getSampleStart, v -> sample.setSampleStart(v.doubleValue())); }
            @Override public Listenable getSampleEnd() { return value("sample_end", sample::getSampleStop, v -> sample.setSampleStop(v.doubleValue())); }
            @Override public Listenable getLoop() { return setting("loop", sample::getLoopMode, sample::setLoopMode); }
            @Override public Listenable getLoopStart() { return value("loop_start", sample::getLoopStart, v -> sample.setLoopStart(v.doubleValue())); }
            @Override public Listenable getLoopEnd() { return value("loop_end", sample::getLoopStop, v -> sample.setLoopStop(v.doubleValue())); }

            /** The sample file the knobs are sized to: the zone's sample. */
            @Override
            public SampleFileSource getSample() {
                return sample;
            }
        };
    }

    // The views that show the zone hear of each change of it (its sample and name, its group and
    // colour, its ranges), whichever part they watch.

    private final java.util.List<EventHandler> observers = new java.util.ArrayList<>();

    private void changed() {
        for (final EventHandler observer : new java.util.ArrayList<>(observers)) {
            observer.eventOccurred(this);
        }
    }

    @Override public void addNameObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeNameObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addColorObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeColorObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addMuteObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeMuteObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addSoloObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeSoloObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addArmObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeArmObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addSelectionObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeSelectionObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addActivationObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeActivationObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addVolumeObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeVolumeObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addSendObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeSendObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addTypeObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeTypeObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addExistsObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeExistsObserver(final EventHandler observer) { observers.remove(observer); }
    @Override public void addIndexObserver(final EventHandler observer) { observers.add(observer); }
    @Override public void removeIndexObserver(final EventHandler observer) { observers.remove(observer); }

    /** The root key of the zone (its sample's key) as a parameter that can be set. */
    public RootKey getRootKeyParameter() {
        return new RootKey();
    }

    /** The root key of the zone, read and set through its sample. */
    public final class RootKey {
        public int get() {
            return sample != null ? sample.getKey() : keyLow;
        }

        public void set(final int key) {
            if (sample != null) {
                sample.setKey(key);
            }
        }
    }
}
