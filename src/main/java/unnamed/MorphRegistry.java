package unnamed;

import com.drarovan.flt.device.DeviceDefinition;
import java.util.ArrayList;
import java.util.List;

/**
 * The morphs registered between device definitions: a morph turns a device of one definition
 * into one of another while keeping what they share.
 */
public final class MorphRegistry {

    private static final List<Morph> morphs = new ArrayList<>();

    private MorphRegistry() {
    }

    public static synchronized void register(final Morph morph) {
        morphs.add(morph);
    }

    /** The first registered morph from the one definition to the other, or null. */
    public static synchronized Morph findMatch(final DeviceDefinition from, final DeviceDefinition to) {
        for (final Morph morph : morphs) {
            if (morph.matches(from, to)) {
                return morph;
            }
        }
        return null;
    }
}
