package unnamed;

public class PacketType
{
}
