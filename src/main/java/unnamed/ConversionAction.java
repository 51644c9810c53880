package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

/**
 * The edit in which a device conversion replaces its source device: it is applied under the
 * device's name before the converted state is written, and finished after it.
 */
class ConversionAction extends ProductDefinition {
  private final DeviceConverter converter;

  ConversionAction(DeviceConverter converter) {
    this.converter = converter;
  }

  DeviceConverter getConverter() {
    return converter;
  }

  @Override
  protected void write(MessageWriter writer) {
    writer.append("ConversionAction " + converter.getDeviceName());
  }
}
