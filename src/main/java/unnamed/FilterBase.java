package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the filter devices: a named set of parameters, and the summaries shown for them. The
 * parameters are made by initializeScalar when the defaults are set up.
 */
public abstract class FilterBase {
  private String name = "";
  private List parameters;
  private List summaries;

  protected FilterBase() {
  }

  protected void initBase() {
    parameters = new ArrayList();
    summaries = new ArrayList();
  }

  protected void initDefaults() {
    initializeScalar();
  }

  /** Adds the filter's parameters. */
  protected abstract void initializeScalar();

  /** Back to the defaults; subclasses set the name. */
  public void reset() {
    name = "";
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** True once set up, with parameters and a name. */
  public boolean isValid() {
    return parameters != null && !parameters.isEmpty() && !name.isEmpty();
  }

  /** What the filter's parameters are made for: the filter itself. */
  public Object getContext() {
    return this;
  }

  protected void addParameter(Object parameter) {
    parameters.add(parameter);
  }

  protected void addSummary(Object summary) {
    summaries.add(summary);
  }

  public List getParameters() {
    return Collections.unmodifiableList(parameters);
  }

  public List getSummaries() {
    return Collections.unmodifiableList(summaries);
  }
}
