package unnamed;

public class ModulationDestinationWidget
{
}
