package unnamed;

/** The grouping kind, named by the accessors that return it; it also groups found controllers by driver. */
public interface Grouping {

    /**
     * Groups the specs of the controllers found by driver: the parts that one driver runs form one
     * key, in the order the specs come.
     */
    static java.util.List<PathKey> group(final java.util.List<SlotSpec> specs) {
        final java.util.Map<java.util.UUID, java.util.List<PathPart>> byDriver = new java.util.LinkedHashMap<>();
        for (final SlotSpec spec : specs) {
            byDriver.computeIfAbsent(spec.getDevice().getUuid(), k -> new java.util.ArrayList<>()).add(new PathPart(spec));
        }
        final java.util.List<PathKey> keys = new java.util.ArrayList<>();
        for (final java.util.List<PathPart> parts : byDriver.values()) {
            keys.add(new PathKey(parts));
        }
        return keys;
    }
}
