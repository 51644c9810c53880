/*
 * Keeps six on/off toolbar flags, each a BooleanValue created once with this object. Each flag has
 * two accessors. One is a getter that returns the value itself. The other, named after the flag,
 * wraps that same value in a BooleanProperty labelled with the flag's name. So every property made
 * for one flag wraps the same underlying value, and all of them share it with the getter.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.BooleanValue;

/**
 * Which optional controls the transport toolbar shows, and whether its loop section is expanded.
 * Each flag is kept here; the toolbar binds to it through a property of this object.
 */
public class ToolbarPreferences {
    /**
     * Every flag starts true, and nothing in this class changes the flags afterwards.
     */
    private final BooleanValue showAutomationWrite = new BooleanValue(true);
    private final BooleanValue showOverdub = new BooleanValue(true);
    private final BooleanValue showLauncherAutomationWrite = new BooleanValue(true);
    private final BooleanValue showLauncherOverdub = new BooleanValue(true);
    private final BooleanValue showGroove = new BooleanValue(true);
    private final BooleanValue expandLoopSection = new BooleanValue(true);

    public BooleanValue getShowAutomationWrite() {
        return showAutomationWrite;
    }

    public BooleanValue getShowOverdub() {
        return showOverdub;
    }

    public BooleanValue getShowLauncherAutomationWrite() {
        return showLauncherAutomationWrite;
    }

    public BooleanValue getShowLauncherOverdub() {
        return showLauncherOverdub;
    }

    public BooleanValue getShowGroove() {
        return showGroove;
    }

    public BooleanValue getExpandLoopSection() {
        return expandLoopSection;
    }

    /**
     * Builds a new property object on each call rather than caching one, so two calls give
     * distinct objects around one shared value.
     */
    public BooleanProperty showAutomationWrite() {
        return new BooleanProperty(showAutomationWrite, "showAutomationWrite");
    }

    public BooleanProperty showOverdub() {
        return new BooleanProperty(showOverdub, "showOverdub");
    }

    public BooleanProperty showLauncherAutomationWrite() {
        return new BooleanProperty(showLauncherAutomationWrite, "showLauncherAutomationWrite");
    }

    public BooleanProperty showLauncherOverdub() {
        return new BooleanProperty(showLauncherOverdub, "showLauncherOverdub");
    }

    public BooleanProperty showGroove() {
        return new BooleanProperty(showGroove, "showGroove");
    }

    public BooleanProperty expandLoopSection() {
        return new BooleanProperty(expandLoopSection, "expandLoopSection");
    }
}
