package com.drarovan.ramona.core;

/**
 * The clips of a track's slots that wait for the next launch quantum to be launched, recorded,
 * stopped or played next.
 */
public interface SlotQueue {
}
