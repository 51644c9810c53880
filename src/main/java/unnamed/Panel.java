package unnamed;

public class Panel
{
}
