package app.lib.base.fileexplore.sort;

import com.calvivik.m.fileExplore.model.ItemFile;

import java.util.Comparator;

/** Orders of the file browser's rows. */
public class FileComparators {
    /** Folders before files, each by name, case ignored. */
    public static final Comparator<ItemFile> FILE_COMPARATOR = new Comparator<ItemFile>() {
        @Override
        public int compare(ItemFile a, ItemFile b) {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.name.compareToIgnoreCase(b.name);
        }
    };
}
