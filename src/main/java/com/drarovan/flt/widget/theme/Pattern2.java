package com.drarovan.flt.widget.theme;

/**
 * A colour setting of a theme that holds two colours, the first for the dark palette and the
 * second for the alternate one. It is complete once both are set.
 */
public class Pattern2 {

    private Object first;
    private Object second;
    private boolean complete;

    protected void setValues(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    protected void complete()
    {
        complete = first != null && second != null;
    }

    public boolean isComplete()
    {
        return complete;
    }
}
