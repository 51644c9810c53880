package unnamed;

/**
 * Marker interface adding no members to Configurable.
 */
public interface ConfigurableMarker extends Configurable {

    // The object seen as its type and as itself at each level of its class chain.

    TrackBaseType getTypeAsTrackBase();

    TrackItem copyAsTrackBase();

    Device2 getTypeAsDevice();

    ValueCurveType getTypeAsValueCurve();

    unnamed.facet.ValueCurve copyAsValueCurve();

    AutomationEnvelopeType getTypeAsAutomationEnvelope();

    unnamed.facet.AutomationEnvelope copyAsAutomationEnvelope();

    EnvelopeItemType getTypeAsEnvelopeItem();

    EnvelopeItem copyAsEnvelopeItem();

    TimedItemType getTypeAsTimedItem();

    TimedItem copyAsHandle();

    Track4 getTypeAsTrack();

    TrackItem copyAsBaseObject();

    Clip2 getTypeAsClip();
}
