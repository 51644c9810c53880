/*
 * Mirrors the project's groove settings as six control-surface parameters under the "Groove" key.
 * Each ParameterProxy is created without a target in the constructor. Connecting to a
 * ProjectDocument binds every proxy to the matching atom of target.getState().getGroove(), and
 * disconnecting clears every binding. The Object overloads are the entry points from the base
 * class and only cast and forward, so a target that is not a ProjectDocument fails with
 * ClassCastException.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Groove;
import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.flt.control_surface.values.ParameterProxy;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.GrooveSettings;

public class GrooveProxy extends ControlSurfaceDocumentProxy implements Groove {
   private final ParameterProxy mEnabled;
   private final ParameterProxy mShuffleRate;
   private final ParameterProxy mShuffleAmount;
   private final ParameterProxy mAccentRate;
   private final ParameterProxy mAccentAmount;
   private final ParameterProxy mAccentPhase;


   public GrooveProxy(ControlSurfaceObject controlSurfaceObject) {
      super(controlSurfaceObject);

      setKey("Groove");

      // All six proxies are owned by this object and have no target atom until connectToTarget
      // runs.
      mEnabled = new ParameterProxy(this);
      mShuffleRate = new ParameterProxy(this);
      mShuffleAmount = new ParameterProxy(this);
      mAccentRate = new ParameterProxy(this);
      mAccentAmount = new ParameterProxy(this);
      mAccentPhase = new ParameterProxy(this);
   }

   @Override
   public Parameter getEnabled() {return mEnabled;}

   @Override
   public Parameter getShuffleAmount() {return mShuffleAmount;}

   @Override
   public Parameter getShuffleRate() {return mShuffleRate;}

   @Override
   public Parameter getAccentAmount() {return mAccentAmount;}

   @Override
   public Parameter getAccentRate() {return mAccentRate;}

   @Override
   public Parameter getAccentPhase() {return mAccentPhase;}


   protected void connectToTarget(ProjectDocument target) {
      // The groove settings are looked up on each connect, so switching documents rebinds every
      // parameter to the new document's settings.
      final GrooveSettings grooveSettings = target.getState().getGroove();

      mEnabled.setTargetAtom(grooveSettings.enabled());
      mShuffleRate.setTargetAtom(grooveSettings.shuffleRate());
      mShuffleAmount.setTargetAtom(grooveSettings.shuffleAmount());
      mAccentRate.setTargetAtom(grooveSettings.accentRate());
      mAccentAmount.setTargetAtom(grooveSettings.accentAmount());
      mAccentPhase.setTargetAtom(grooveSettings.accentPhase());
   }

   /**
    * oldTarget is not used; every proxy is cleared whichever document it was bound to.
    */
   protected void disconnectFromTarget(ProjectDocument oldTarget) {
      mEnabled.clearTarget();
      mShuffleRate.clearTarget();
      mShuffleAmount.clearTarget();
      mAccentRate.clearTarget();
      mAccentAmount.clearTarget();
      mAccentPhase.clearTarget();
   }

   @Override
   protected void disconnectFromTarget(Object oldTarget) {
      disconnectFromTarget((ProjectDocument) oldTarget);
   }

   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((ProjectDocument) target);
   }
}
