package unnamed;

public class DocumentNodeClass
{
}
