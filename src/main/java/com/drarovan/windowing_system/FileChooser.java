package com.drarovan.windowing_system;

public class FileChooser {
}
