package files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Walks the device's folders for the file manager: the folder now shown, moving into a child or
 * to another path, and the entries of the folder (folders first, then files, each by name).
 */
public final class FileBrowser {

    /** Type of a folder entry. */
    public static final int TYPE_DIRECTORY = 0;
    /** Type of a file entry. */
    public static final int TYPE_FILE = 1;

    public final Config config;
    public final Directory currentDir;
    /** Told each time the folder shown changes. */
    public Runnable onDirectoryChanged;

    public FileBrowser(Config config, String startPath) {
        this.config = config;
        this.currentDir = new Directory(startPath);
    }

    /** Moves into the child folder name of the folder now shown. */
    public void openDirectory(String name) throws IOException {
        if (currentDir.path == null) {
            throw new IOException("No current directory");
        }
        File dir = new File(currentDir.path, name);
        if (!dir.isDirectory()) {
            throw new IOException("Not a directory: " + dir);
        }
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        changeDirectory(dir.getCanonicalPath());
    }

    /** Shows the folder at path. */
    public void changeDirectory(String path) {
        currentDir.path = path;
        if (onDirectoryChanged != null) {
            onDirectoryChanged.run();
        }
    }

    /** The entries of the folder now shown, with ".." first when it has a parent. */
    public ArrayList<FileItem> listChildren() {
        ArrayList<FileItem> items = new ArrayList<>();
        if (currentDir.path == null) {
            return items;
        }
        File dir = new File(currentDir.path);
        if (dir.getParentFile() != null) {
            items.add(item("..", TYPE_DIRECTORY));
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File file : files) {
            if (file.isDirectory()) {
                items.add(item(file.getName(), TYPE_DIRECTORY));
            } else if (config.mode != 1) {
                items.add(item(file.getName(), TYPE_FILE));
            }
        }
        return items;
    }

    private static FileItem item(String name, int type) {
        FileItem item = new FileItem();
        item.name = name;
        item.type = type;
        return item;
    }

    /** What the browser is for: mode 0 picks a file, 1 a folder, 2 names a new file. */
    public static final class Config {
        public final int mode;

        public Config(int mode) {
            this.mode = mode;
        }
    }

    /** The folder now shown. */
    public static final class Directory {
        public String path;

        Directory(String path) {
            this.path = path;
        }
    }
}
