/*
 * Collects the zones of a multi-sample as a sampler loads it from a preset. addZone checks the key
 * and velocity ranges when assertions are enabled, builds a Zone of final fields and appends it.
 * getZones hands out a read-only view of the list in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A multi-sample read from a preset, as the sampler loads it: its zones in the order they were
 * added.
 */
public class MultisampleData {

    private final List<Zone> zones = new ArrayList<>();

    private MultisampleData() {
    }

    public static MultisampleData create() {
        return new MultisampleData();
    }

    public void addZone(String name, SampleFile file, int low, int high, int rootKey, int velocityLow, int velocityHigh,
        LoopMode loop, double start, double end, double fade, double gain) {
        // The check runs only with assertions enabled; equal bounds pass, so low 60 with high 60
        // is accepted while low 61 with high 60 fails.
        assert Assert.check(low <= high && velocityLow <= velocityHigh);
        zones.add(new Zone(name, file, low, high, rootKey, velocityLow, velocityHigh, loop, start, end, fade, gain));
    }

    public List<Zone> getZones() {
        // A view, not a copy: zones added later show up in a list taken earlier, and callers
        // cannot add or remove zones through it.
        return Collections.unmodifiableList(zones);
    }

    /** One zone: its sample file and how it is played. */
    public static final class Zone {
        public final String name;
        public final SampleFile file;
        public final int low;
        public final int high;
        public final int rootKey;
        public final int velocityLow;
        public final int velocityHigh;
        public final LoopMode loop;
        public final double start;
        public final double end;
        public final double fade;
        public final double gain;

        /**
         * Package-private, so code outside the package gets zones only through addZone and
         * getZones.
         */
        Zone(String name, SampleFile file, int low, int high, int rootKey, int velocityLow, int velocityHigh, LoopMode loop,
            double start, double end, double fade, double gain) {
            this.name = name;
            this.file = file;
            this.low = low;
            this.high = high;
            this.rootKey = rootKey;
            this.velocityLow = velocityLow;
            this.velocityHigh = velocityHigh;
            this.loop = loop;
            this.start = start;
            this.end = end;
            this.fade = fade;
            this.gain = gain;
        }
    }
}
