/*
 * Wraps a ParameterProxy, remappable or plain depending on the factory used, as a delegating proxy
 * whose target is a TargetAtom. It also builds an editor widget for that proxy. The Object-typed
 * connect and disconnect overrides cast the target and either point the wrapped proxy at the atom
 * or clear it. The visualization is an EditorStyle over a ValueModel. The model's factory creates
 * a ParameterWidget using the control type of the nearest ParameterBankProxy ancestor.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.base.geom.Anchor;
import com.drarovan.extension.controller.api.HardwareControlType;
import com.drarovan.flt.control_surface.values.ParameterProxy;
import com.drarovan.flt.control_surface.values.RemappableParameterProxy;

import unnamed.Assertions3;
import unnamed.Component;
import unnamed.ComponentModel;
import unnamed.EditorStyle;
import unnamed.ParameterWidget;
import unnamed.TargetAtom;
import unnamed.ValueModel;
import unnamed.ViewStyle;
import unnamed.VisualizationWidgetFactory;

public final class ValueAtomProxy extends DelegatingParameterProxy implements VisualizationWidgetFactory {

   public static ValueAtomProxy createRemappable(ControlSurfaceObject parent, String key) {
      // The same parent is given to the inner proxy and to the wrapper; the key goes only to the
      // inner proxy.
      return new ValueAtomProxy(parent, new RemappableParameterProxy(parent, key));
   }

   public static ValueAtomProxy create(ControlSurfaceObject parent) {
      return new ValueAtomProxy(parent, new ParameterProxy(parent));
   }

   private ValueAtomProxy(ControlSurfaceObject parent, ParameterProxy  parameterProxy) {
      super(parent, parameterProxy);
      // Kept with its concrete type so that target and index calls need no cast of
      // getDelegateProxy.
      mParameterProxy = parameterProxy;
   }

   @Override
   public ParameterProxy getDelegateProxy() {
      return (ParameterProxy) super.getDelegateProxy();
   }

   @Override
   public Component createVisualizationWidget() {
      assert Assertions3.checkThread(isDocumentThread());

      ValueModel valueModel = ValueModel.create();
      valueModel.setWidgetFactory(new ComponentModel<TargetAtom>() {
         @Override
         public Component createWidget(TargetAtom targetAtom) {
            ParameterBankProxy bank = (ParameterBankProxy) getAncestorOfType(ParameterBankProxy.class);
            // With no ParameterBankProxy ancestor the widget falls back to a knob layout.
            HardwareControlType hardwareLayoutControlType = bank != null ? bank.getHardwareLayoutControlType()
               : HardwareControlType.KNOB;
            ParameterWidget widget = ParameterWidget.create(getDelegateProxy(),
               targetAtom.getTargetParameter(), -1, hardwareLayoutControlType);
            widget.setAnchor(Anchor.CENTER);
            return widget;
         }
      });
      // Seeds the model's target with the current target value before the editor style is built
      // around it.
      ValueModel.setTargetValue(valueModel.getTarget(), getTargetValue());
      EditorStyle style = EditorStyle.create(valueModel, true, true);

      style.setShowLabel(true);
      style.setShowValue(true);
      style.setViewStyle(ViewStyle.DEFAULT);
      return style;
   }

   @Override
   public Class getTargetType() {
      return TargetAtom.class;
   }

   @Override
   protected void disconnectFromTarget(Object target) {
      // Dispatches to the TargetAtom overload; a target of another type fails the cast here.
      disconnectFromTarget((TargetAtom) target);
   }

   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((TargetAtom) target);
   }

   protected void connectToTarget(TargetAtom target) {
      mParameterProxy.setTargetAtom(target);
   }

   /**
    * The argument is ignored; clearTarget drops whatever atom the inner proxy currently holds.
    */
   protected void disconnectFromTarget(TargetAtom target) {
      mParameterProxy.clearTarget();
   }

   public void setIndexInGroup(int index) {
      // Forwards to the inner proxy, which is the object that carries the group index.
      mParameterProxy.setIndexInGroup(index);
   }

   private final ParameterProxy mParameterProxy;

}
