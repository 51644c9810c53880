/*
 * Callback that, on success, treats the result as a project file loader and has the chain device
 * dispatch to it as a document target; failures are ignored.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.Callback2;
import unnamed.DocumentTarget;
import unnamed.ProjectFileLoader;

class DeviceResultListener implements Callback2 {

    final ChainDevice deviceChain;

    DeviceResultListener(final ChainDevice deviceChain) {
        this.deviceChain = deviceChain;
    }

    public void onResult(final ProjectFileLoader loader) {
        deviceChain.dispatchTo((DocumentTarget) loader);
    }

    @Override
    public void onFailure(Exception error) {        
    }

    @Override
    public void onSuccess(Object result) {
        onResult((ProjectFileLoader) result);
    }
}
