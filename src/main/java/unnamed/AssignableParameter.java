package unnamed;

public class AssignableParameter
{
}
