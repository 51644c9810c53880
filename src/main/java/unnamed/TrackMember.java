package unnamed;

/**
 * A track as a member of its group's effect tracks.
 */
public interface TrackMember
{
}
