// Stand-in for Android's media provider, which Robolectric lacks: the videos are the files under one
// folder. Video.Media rows carry _id, _data (the absolute path), _display_name and _size; no
// thumbnails exist, so Video.Thumbnails answers no rows.
package com.tortenex.freevideo.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] VIDEO_COLUMNS = {"_id", "_data", "_display_name", "_size"};
    private File folder;

    /** Registers the provider for the authority "media", listing the files under folder. */
    public static void register(File folder) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).folder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : VIDEO_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        List<File> files;
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            // Selection, selectionArgs and sortOrder are ignored here: every file under the folder
            // is returned, ordered by path. Android's media provider filters by the selection and
            // sorts by sortOrder.
            files = paths.filter(Files::isRegularFile).map(Path::toFile).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                switch (column) {
                    case "_id":
                        // The id is just the file's place in this sorted listing, so adding a file
                        // can shift the ids of others.
                        row.add(i + 1);
                        break;
                    case "_data":
                        row.add(file.getAbsolutePath());
                        break;
                    case "_display_name":
                        row.add(file.getName());
                        break;
                    case "_size":
                        row.add(file.length());
                        break;
                    default:
                        row.add(null);
                }
            }
        }
        return cursor;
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
