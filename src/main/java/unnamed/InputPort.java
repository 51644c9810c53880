package unnamed;

public class InputPort
{
}
