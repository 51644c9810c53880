package unnamed;

public class SourceSlot
{
}
