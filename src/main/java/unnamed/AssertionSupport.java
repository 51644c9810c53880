package unnamed;

public class AssertionSupport
{
}
