package unnamed;

public class FlagAdapter
{
}
