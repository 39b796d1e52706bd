/*
 * A value holder that BackupFileListThread builds for each matching file; date is
 * File.lastModified in milliseconds.
 */
package model;

/**
 * One backup file in the backup folder: its name, absolute path and last-modified time (ms).
 */
public class BackupFile {
    public String name;
    public String path;
    public long date;

    public BackupFile(String name, String path, long date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }
}
