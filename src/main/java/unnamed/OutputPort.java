package unnamed;

public class OutputPort
{
}
