/*
 * Passes the chosen file's extension, the text after the last dot, to the callback: "backup.vcf"
 * gives "vcf". A path with no dot yields the whole path, because lastIndexOf returns -1 and the
 * substring starts at 0.
 */
package app.backup;

import filechooser.FileChooser;

import callbacks.ExtensionCallback;

import java.io.File;

public class FileExtensionCallback implements FileChooser.OnFileSelectedListener {
    public final ExtensionCallback callback;

    public FileExtensionCallback(ContextHolder contextHolder, ExtensionCallback extensionCallback) {
        this.callback = extensionCallback;
    }

    @Override
    public void onFileSelected(File file) {
        this.callback.onExtension(file.toString().substring(file.toString().lastIndexOf(".") + 1));
    }
}
