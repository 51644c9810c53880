package unnamed;

/**
 * The input scored by a search: the words it is made of.
 */
public interface ScoreInput
{
  java.util.List getWords();
}
