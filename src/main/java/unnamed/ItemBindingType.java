package unnamed;

public class ItemBindingType
{
}
