package unnamed;

import java.util.List;

/**
 * An object whose description offers choices: it adds them to a list and says how their texts
 * are resolved.
 */
public interface ChoiceProvider
{
  TextResolver getTextResolver();

  void collectChoices(List choices);
}
