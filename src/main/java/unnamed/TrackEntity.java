package unnamed;

public class TrackEntity
{
}
