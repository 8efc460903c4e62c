/*
 * Static lists that act as process-wide shared state. Fragments fill them and other screens read
 * them by index, with no copying or locking, so a reader sees whatever the last writer left.
 */
package app.data;

import java.util.ArrayList;

import model.AudioFolder;

/** Media lists shared between the tab fragments that fill them and the screens that open an item. */
public class AudioDataHolder {
    /** Photo or music folders, whichever tab loaded last. */
    public static ArrayList<AudioFolder> folders = new ArrayList<>();
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /** Video folders. */
    public static ArrayList<AudioFolder> folderList = new ArrayList<>();
    public static ArrayList<String> videoPaths = new ArrayList<>();
    /** All songs. */
    public static ArrayList<String> paths = new ArrayList<>();
    /** Last known TV volume, 0..1. */
    public static float volume;
}
