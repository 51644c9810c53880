/*
 * An ordered list of automation curves: create makes it empty, add appends, and callers walk it by
 * index from 0 to size() - 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Automation curves collected for a paste.
 */
public final class AutomationPointList {
  private final List<AutomationCurve> curves = new ArrayList<>();

  public static AutomationPointList create() {
    return new AutomationPointList();
  }

  private AutomationPointList() {
  }

  public void add(AutomationCurve curve) {
    curves.add(curve);
  }

  /**
   * An index outside 0 to size() - 1 throws, as ArrayList.get does.
   */
  public AutomationCurve get(int index) {
    return curves.get(index);
  }

  public int size() {
    return curves.size();
  }
}
