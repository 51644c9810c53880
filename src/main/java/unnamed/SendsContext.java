package unnamed;

public class SendsContext
{
}
