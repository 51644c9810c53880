package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.HardwareControlType;
import com.drarovan.extension.controller.api.RemoteControl;
import com.drarovan.flt.control_surface.values.ParameterProxy;

import unnamed.Assertions3;
import unnamed.Component;
import unnamed.ParameterWidget;
import unnamed.TargetAtom;
import unnamed.VisualizationWidgetFactory;

/**
 * One control of a remote controls page, bound to the parameter the page maps at its position.
 */
public class RemoteControlProxy extends ParameterProxy implements RemoteControl, VisualizationWidgetFactory {

   public RemoteControlProxy(ControlSurfaceObject parent, String key, int index) {
      super(parent);
      setKey(key);
      setIndexInGroup(index);
   }

   /** Drawn for the hardware layout of the bank the control is in, a knob by default. */
   @Override
   public Component createVisualizationWidget() {
      assert Assertions3.check(isDocumentThread());
      final ParameterBankProxy bank = (ParameterBankProxy) getAncestorOfType(ParameterBankProxy.class);
      final HardwareControlType type = bank != null ? bank.getHardwareLayoutControlType() : HardwareControlType.KNOB;
      final Object target = getTarget();
      return ParameterWidget.create(this, target instanceof TargetAtom ? ((TargetAtom) target).getTargetParameter() : null, getIndexInGroup(), type);
   }
}
