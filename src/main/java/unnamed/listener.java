package unnamed;

public class listener
{
}
