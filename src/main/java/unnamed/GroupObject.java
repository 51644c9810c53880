package unnamed;

public class GroupObject
{
}
