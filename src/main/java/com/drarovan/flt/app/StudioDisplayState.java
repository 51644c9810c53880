package com.drarovan.flt.app;

/**
 * The state of the studio's displays that the application keeps for its windows, one for the
 * whole application.
 */
public class StudioDisplayState {
}
