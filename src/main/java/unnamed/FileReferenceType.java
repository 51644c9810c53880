package unnamed;

public class FileReferenceType
{
}
