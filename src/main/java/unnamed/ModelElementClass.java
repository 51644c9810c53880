package unnamed;

public class ModelElementClass
{
}
