package com.quaterio.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The common part of the file filters here: directories and the given extensions are accepted.
 */
abstract class ExtensionFilter extends FileFilter {
    private FileNameExtensionFilter filter;

    ExtensionFilter(String description, String[] extensions) {
        filter = new FileNameExtensionFilter(description, extensions);
    }

    public boolean accept(File f) {
        return filter.accept(f);
    }

    public String getDescription() {
        return filter.getDescription();
    }
}
