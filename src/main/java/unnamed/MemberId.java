package unnamed;

public class MemberId
{
}
