/*
 * An operation that captures a project, target group, parameter list, source, integer mode and
 * time. When processed, it hands all of them together with the operation context to
 * ParamChangeWriter.write.
 */
package unnamed;

import java.util.List;

final class ParamChangeTask extends com.drarovan.ramona.core.Operation {

  ParamChangeTask(Project source, TypedTreeGroup target,
      List parameters, Source b, int mode, double time) {
    this.source = source;
    this.layer = target;
    this.items = parameters;
    this.curve = b;
    // The constructor's mode argument is stored in the field named index.
    this.index = mode;
    this.time = time;
  }

  @Override
  protected void process(com.drarovan.ramona.core.OperationContext buf) {
    ParamChangeWriter.write(source, buf, layer, items, curve, index, time);
  }


  final Project source;
  final TypedTreeGroup layer;
  final List items;
  final Source curve;
  final int index;
  final double time;

}
