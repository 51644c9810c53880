package unnamed;

public class ConditionResultDescriptor
{
}
