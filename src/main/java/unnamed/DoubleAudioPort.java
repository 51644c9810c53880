/*
 * Singleton audio port type registered as "double_audio_port" with 1840, whose elements are
 * DoubleAudioElement objects. Both factory hooks, createPort and createParam, build them through
 * createElement. addDefaults fills the inherited DEFAULTS list through the parent fillList.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class DoubleAudioPort extends AudioPortBase {
  public static final DoubleAudioPort INSTANCE = new DoubleAudioPort();

  private DoubleAudioPort() {
    super("double_audio_port", 1840);
  }

  @Override
  public void addDefaults() {
    this.fillList(DEFAULTS);
  }

  @Override
  protected void fillList(List list) {
    super.fillList(list);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class elementClass() {
    return DoubleAudioElement.class;
  }

  protected DoubleAudioElement createElement() {
    return new DoubleAudioElement();
  }

  @Override
  public String label() {
    return "port";
  }

  @Override
  protected ParameterFactory createPort() {
    return this.createElement();
  }

  @Override
  protected Group createParam() {
    return this.createElement();
  }
}
