package com.drarovan.win32_windowing_system;

/**
 * Makes the surface a top-level window paints into. The display holds one; a window asks it for a
 * new surface when it first paints and whenever its buffer has grown too small.
 */
interface Win32SurfaceFactory
{
    AbstractWindowSurface createSurface(Win32TopLevelWindowHandle handle);
}
