package com.drarovan.extension.controller.api;

/**
 * A cursor device that can be pinned to one device.
 */
public interface PinnableCursorDevice extends CursorDevice
{
}
