package unnamed;

public class ArrangerNoteLaneSettings
{
}
