/*
 * Renames a file within a directory, first creating an empty file under the old name when none
 * exists.
 */
package com.garberia.util;

import java.io.File;
import java.io.IOException;

public final class FileUtil {

    public static void renameFile(File path, String oldName, String newName) throws IOException {
        File oldFile = new File(path + File.separator + oldName);
        if (!oldFile.exists()) {
            oldFile.createNewFile();
        }
        oldFile.renameTo(new File(path + File.separator + newName));
    }

}
