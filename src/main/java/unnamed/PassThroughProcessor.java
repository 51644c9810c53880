/*
 * Track processor that returns each non-null track or group unchanged.
 */
package unnamed;

final class PassThroughProcessor extends TrackProcessor
{


    @Override
    public Track2 processTrack (final Track2 track)
    {
        assert Asserts.check (track != null);
        return track;
    }

    @Override
    public TypedTreeGroup processGroup (final TypedTreeGroup group)
    {
        assert Asserts.check (group != null);
        return group;
    }
}
