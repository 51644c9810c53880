package unnamed;

public class PrimaryPort
{
}
