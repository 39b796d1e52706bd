package filechooser;

import java.io.File;

/**
 * Stand-in for the file-chooser dialog library: only its selection listener type, which
 * app.backup.FileExtensionCallback implements; nothing in the app opens the chooser itself.
 */
public class FileChooser {
    public interface OnFileSelectedListener {
        void onFileSelected(File file);
    }
}
