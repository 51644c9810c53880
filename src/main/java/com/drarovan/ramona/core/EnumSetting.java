package com.drarovan.ramona.core;

/**
 * A setting value that is stored in the preferences under a key of its setting.
 */
public interface EnumSetting extends SettingValue
{
  int getSchemaVersion();

  String getPreferenceKey();
}
