package com.drarovan.extension.api;

/**
 * The operating systems the application runs on.
 */
public enum PlatformType {
    WINDOWS,
    MAC,
    LINUX
}
