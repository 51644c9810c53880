package unnamed;

/**
 * A copy of a span of automation: its points, their range and the last of them. createSpan makes
 * the points of the span for another parameter and slot.
 */
public interface CollectedValue {
    int size();

    ClipRange getRange();

    ClipRange getLast();

    Object createSpan(double start, double end, double offset, PresetSlot slot, Object parameter, Object locator);
}
