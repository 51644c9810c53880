package unnamed;

public class Root
{
}
