/*
 * Wraps a single File and hands it back through getFile.
 */
package models;

import java.io.File;

public class MapFile {
    private File file;

    public MapFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
