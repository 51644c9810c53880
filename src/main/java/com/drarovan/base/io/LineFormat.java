package com.drarovan.base.io;

public enum LineFormat {
    DEFAULT, LF, PLATFORM, STANDARD
}
