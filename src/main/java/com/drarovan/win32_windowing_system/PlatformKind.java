package com.drarovan.win32_windowing_system;

/**
 * The native windowing platform a display talks to.
 */
enum PlatformKind {
    WIN32
}
