package unnamed;

/**
 * Processor that returns its input unchanged.
 */
final class PassThroughProcessor extends TrackProcessor
{


    @Override
    public Track2 processTrack (final Track2 trackBase)
    {
        assert Asserts.check (trackBase != null);
        return trackBase;
    }

    @Override
    public TypedTreeGroup processGroup (final TypedTreeGroup trySerial)
    {
        assert Asserts.check (trySerial != null);
        return trySerial;
    }
}
