package unnamed;

import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;

/**
 * A zone of a multi-sample: the sample it plays, the key, velocity and select ranges it answers
 * with their fades, how it plays, three parameters, and the group or container that holds it.
 */
public class Zone extends Group implements NamedValue, com.drarovan.ramona.core.ZoneHandle {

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

    public void setSample(final ZoneSample sample) { this.sample = sample; }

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
    public void setHolder(final ZoneHolder holder) { this.holder = holder; }

    /**
     * The group that holds the zone, or null when a container holds it directly.
     */
    public Group getGroup() {
        return holder instanceof Group ? (Group) holder : null;
    }

    /**
     * The multi-sample the zone belongs to.
     */
    public MultisampleZoneGroup getContainer() {
        return holder != null ? holder.getGroup() : null;
    }

    public int getKeyLow() { return keyLow; }
    public void setKeyLow(final int keyLow) { this.keyLow = keyLow; }
    public int getKeyHigh() { return keyHigh; }
    public void setKeyHigh(final int keyHigh) { this.keyHigh = keyHigh; }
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

    public void setVelocityLow(final int velocityLow) { this.velocityLow = velocityLow; }

    public void setVelocityHigh(final int velocityHigh) { this.velocityHigh = velocityHigh; }

    public void setSelectLow(final int selectLow) { this.selectLow = selectLow; }

    public void setSelectHigh(final int selectHigh) { this.selectHigh = selectHigh; }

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
