package unnamed;

public class Packet
{
}
