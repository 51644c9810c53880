package unnamed;

public class BooleanPropertyAdapter
{
}
