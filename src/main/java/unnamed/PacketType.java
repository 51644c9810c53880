package unnamed;

/**
 * The descriptor of a kind of protocol message.
 */
public interface PacketType
{
}
