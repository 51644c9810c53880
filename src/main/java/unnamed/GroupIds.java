package unnamed;

public class GroupIds
{
}
