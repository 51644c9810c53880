package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The labels of the choices of an option parameter, in the order of their values.
 */
public final class OptionLabels
{
  private final List<String> labels;

  private OptionLabels(final String[] labels)
  {
    this.labels = Collections.unmodifiableList(Arrays.asList(labels.clone()));
  }

  public static OptionLabels of(final String... labels)
  {
    return new OptionLabels(labels);
  }

  public List<String> getLabels()
  {
    return labels;
  }

  public int size()
  {
    return labels.size();
  }
}
