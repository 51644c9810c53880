package unnamed;

public class SimpleFileReferenceModel
{
}
