// Test stand-in for the device's media store (MediaStore has no provider under Robolectric). It answers
// queries on content://media/external/{images,video,audio}/media with the files found under the external
// storage directory, typed by extension, newest first (a file's last-modified time is its DATE_TAKEN).
package testutil;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Only query does any work. Files are added through addFile on disk, while insert, delete and
 * update change nothing and return null or 0.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Registers the provider for authority "media" and points the external storage directory at a
     * fresh ".../storage/emulated/0", as on a phone (no other "0/" in the path).
     */
    public static File install() {
        // A random folder per call gives every test an empty storage root. Removing every '0' from
        // the random part keeps path suffix checks from matching inside it.
        File root = new File(System.getProperty("java.io.tmpdir"),
                "media-" + UUID.randomUUID().toString().replace("0", "") + "/storage/emulated/0");
        root.mkdirs();
        // Must come before the provider and before addFile, since both resolve their paths against
        // this directory.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        return root;
    }

    /** Creates a small file at a path under the storage root, taken (modified) at the given time. */
    public static File addFile(String path, long time) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The path is written as the content, so each file is non-empty and SIZE equals the
            // length of its path in bytes.
            out.write(path.getBytes());
        }
        // Set after the stream is closed, because writing would overwrite the time. Smaller values
        // are older: 3000 sorts before 1000.
        file.setLastModified(time);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Segment 1 of "external/video/media" is "video". Any value other than "images" or "video"
        // gets the audio extensions.
        String type = uri.getPathSegments().get(1);
        List<String> extensions = Arrays.asList(type.equals("images") ? new String[]{"jpg", "jpeg", "png", "gif", "webp"}
                : type.equals("video") ? new String[]{"mp4", "mkv", "3gp", "webm"} : new String[]{"mp3", "m4a", "wav", "ogg", "aac"});
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), extensions, files);
        // Newest first by last-modified time. Ties keep the order in which they were collected,
        // and that order follows listFiles, which is unspecified.
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        // The caller's projection sets the columns; any column that is not handled below is filled
        // with null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : files) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA: row[i] = file.getPath(); break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = file.getParentFile().getName(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                    case MediaStore.MediaColumns.DATE_TAKEN: row[i] = file.lastModified(); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = file.length(); break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<String> extensions, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles returns null for a path that is not a readable directory, and that branch is
        // skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory()) {
                collect(child, extensions, out);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                out.add(child);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
