package com.drarovan.flt.app;

import java.util.Locale;

/**
 * What a project's engine session is told about the application: its engine label, the platform
 * it runs on, its locale and how often the project is saved automatically.
 */
public class EngineInfo {
  private String label;
  private String platform;
  private Locale locale;
  private long autoSaveDelay;

  public void configure(String label, String platform, Locale locale, long autoSaveDelay) {
    this.label = label;
    this.platform = platform;
    this.locale = locale;
    this.autoSaveDelay = autoSaveDelay;
  }

  public String getLabel() {
    return label;
  }

  public String getPlatform() {
    return platform;
  }

  public Locale getLocale() {
    return locale;
  }

  public long getAutoSaveDelay() {
    return autoSaveDelay;
  }
}
