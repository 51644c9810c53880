package com.drarovan.flt.prefs;

public enum StartupAction {
    DASHBOARD, MOST_RECENT_PROJECT
}
