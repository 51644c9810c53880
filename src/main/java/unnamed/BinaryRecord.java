package unnamed;

public class BinaryRecord
{
}
