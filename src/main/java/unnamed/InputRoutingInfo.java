package unnamed;

/**
 * What a track's input routing tells about it.
 */
public interface InputRoutingInfo
{
}
