package unnamed;

public class ChildParameter
{
}
