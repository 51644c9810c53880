/*
 * Lists the bar-roll choices of one preference setting, each with a numeric value and a label, and
 * links each constant to the parameter that owns it. All constants report the same id and key, so
 * these identify the setting rather than the choice.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.SettingOption;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

public enum BarRollCount
        implements SettingOption
{
    NONE(0, "none"),

    ONE_BAR(1, "one_bar"),

    TWO_BARS(2, "two_bars"),

    /**
     * The value is a code, not a bar count: FOUR_BARS stores 3.
     */
    FOUR_BARS(3, "four_bars");

    public static BarRollCount fromLabel(final String label)
    {
        assert label != null;

        // Linear match on the exact label, so "two_bars" gives TWO_BARS; an unknown label returns
        // null.
        for (final BarRollCount brc : BarRollCount.values())
        {
            if (brc.getLabel().equals(label))
            {
                return brc;
            }
        }

        return null;
    }

    BarRollCount(final int value, final String label)
    {
        assert label != null;
        assert !label.isEmpty();
        this.value = value;
        this.label = label;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public int getId()
    {
        return 924;
    }

    @Override
    public String getKey()
    {
        return "float_preferences.bar_roll_count";
    }

    @Override
    public ParameterRef getOwner()
    {
        return owner;
    }

    public void setOwner(final ParameterRef owner)
    {
        assert owner != null;
        // The owner may be set once per constant, and because enum constants are shared it then
        // holds for the whole program.
        assert this.owner == null;
        this.owner = owner;
    }

    @Override
    public ParameterDescriptor getDescriptor()
    {
        assert owner != null;
        // With assertions off and no owner set, returns null.
        return owner != null ? owner.getDescriptor() : null;
    }

    private final int value;
    private final String label;
    private ParameterRef owner;
}
