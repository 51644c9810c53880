package unnamed;

public class FileReferenceModel
{
}
