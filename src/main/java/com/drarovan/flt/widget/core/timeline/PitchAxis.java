package com.drarovan.flt.widget.core.timeline;

/**
 * A vertical axis of pitches, in rows: a pitch value has a row, a row has a value, and the axis
 * can be scaled.
 */
public interface PitchAxis {

    int getRowIndex(double value);

    double getRowValue(int rowIndex);

    void setPitchScale(double pitchScale);
}
