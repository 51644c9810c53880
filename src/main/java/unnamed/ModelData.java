package unnamed;

public class ModelData
{
}
