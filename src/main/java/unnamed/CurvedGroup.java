package unnamed;

/**
 * A group whose values lie on a curve of their own (WaveformView maps a source's samples into the
 * curve of the group they are shown for; a group that is not curved is linear).
 */
public interface CurvedGroup
{
    CurveType getCurveType();
}
