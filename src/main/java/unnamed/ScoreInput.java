package unnamed;

public class ScoreInput
{
}
