package unnamed;

public class GroupBooleanAccessor
{
}
