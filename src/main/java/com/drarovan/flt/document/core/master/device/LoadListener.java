package com.drarovan.flt.document.core.master.device;

/**
 * Hears how loading a plug-in ended.
 */
public interface LoadListener {

  void onLoaded(AbstractPluginDevice plugin);

  /** The plug-in cannot run here, for instance a format the host does not support. */
  void onUnsupported(AbstractPluginDevice plugin);

  void onError(AbstractPluginDevice plugin, String error);
}
