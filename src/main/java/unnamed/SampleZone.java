package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A zone of a multi-sample: the sample it plays and the keys, velocities and select values it
 * answers to, each a range with fades at its edges, when it plays, and its tuning, gain and pan.
 * The root key is the key the sample sounds unchanged at.
 */
public class SampleZone extends Group {

    private String name;
    private SampleReference sample;
    private int keyLow;
    private int keyHigh;
    private int rootKey;
    private int velocityLow;
    private int velocityHigh;
    private int selectLow;
    private int selectHigh;
    private final int[] fades = new int[6];
    private PlayMode condition;
    private double tune;
    private double gain;
    private double pan;

    protected SampleZone() {
    }

    public static SampleZone create(SampleReference sample, String name, int keyLow, int keyHigh, int velocityLow,
        int velocityHigh, int selectLow, int selectHigh, int keyFadeLow, int keyFadeHigh, int velocityFadeLow,
        int velocityFadeHigh, int selectFadeLow, int selectFadeHigh, PlayMode condition, double tune, double gain,
        double pan) {
        assert Assert.check(sample != null);
        assert Assert.check(keyLow <= keyHigh && velocityLow <= velocityHigh && selectLow <= selectHigh);
        final SampleZone zone = new SampleZone();
        zone.sample = sample;
        zone.name = name;
        zone.keyLow = keyLow;
        zone.keyHigh = keyHigh;
        zone.rootKey = keyLow;
        zone.velocityLow = velocityLow;
        zone.velocityHigh = velocityHigh;
        zone.selectLow = selectLow;
        zone.selectHigh = selectHigh;
        zone.fades[0] = keyFadeLow;
        zone.fades[1] = keyFadeHigh;
        zone.fades[2] = velocityFadeLow;
        zone.fades[3] = velocityFadeHigh;
        zone.fades[4] = selectFadeLow;
        zone.fades[5] = selectFadeHigh;
        zone.condition = condition;
        zone.tune = tune;
        zone.gain = gain;
        zone.pan = pan;
        return zone;
    }

    public String getName() {
        return name;
    }

    public SampleReference getSample() {
        return sample;
    }

    public int getLow() {
        return keyLow;
    }

    public int getHigh() {
        return keyHigh;
    }

    public int getKeyLow() {
        return keyLow;
    }

    public void setKeyLow(int key) {
        keyLow = key;
    }

    public void setLowKey(int key) {
        setKeyLow(key);
    }

    public void setKeyHigh(int key) {
        keyHigh = key;
    }

    public void setHighKey(int key) {
        setKeyHigh(key);
    }

    public int getRootKey() {
        return rootKey;
    }

    public int getVelocityLow() {
        return velocityLow;
    }

    public void setVelocityLow(int velocity) {
        velocityLow = velocity;
    }

    public int getVelocityHigh() {
        return velocityHigh;
    }

    public void setVelocityHigh(int velocity) {
        velocityHigh = velocity;
    }

    public int getSelectLow() {
        return selectLow;
    }

    public void setSelectLow(int value) {
        selectLow = value;
    }

    public void setSelectHigh(int value) {
        selectHigh = value;
    }

    /** The root key as a parameter that can be set. */
    public RootKey getRootKeyParameter() {
        return new RootKey();
    }

    /** The root key of the zone, read and set through the zone. */
    public final class RootKey {
        public void set(final int key) {
            rootKey = key;
        }
    }
}
