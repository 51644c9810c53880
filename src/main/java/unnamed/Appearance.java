package unnamed;

/**
 * How a track looks: its colour and name as shown.
 */
public class Appearance
{
}
