/*
 * Resolves a Uri to a path string. An empty or "file" scheme gives the Uri's path, "http" gives
 * the whole Uri text, and "content" is looked up in MediaStore's DATA column. That lookup tries
 * the Uri itself first, then the image id in external images. A null Uri or any other scheme gives
 * null, and a content lookup that finds nothing gives an empty string.
 */
package com.example.h5pds;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

public class UriUtil {

    public static String convertUriToPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme) || "file".equals(scheme)) {
            return uri.getPath();
        } else if ("http".equals(scheme)) {
            return uri.toString();
        } else if ("content".equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            // Starts as "" rather than null, so a failed lookup returns an empty string and the
            // isEmpty check below can trigger the fallback.
            String imagePath = "";
            try {
                cursor = context.getContentResolver()
                        .query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                }
            }

            if (TextUtils.isEmpty(imagePath)) {
                cursor = null;
                try {
                    ContentResolver cr = context.getContentResolver();
                    String wholeImageID = uri.getLastPathSegment();
                    // Takes the text between the first and second colon of the last segment, e.g.
                    // "image:42" gives "42". A segment without a colon is used whole.
                    String imageId =
                            TextUtils.isEmpty(wholeImageID) || !wholeImageID.contains(":") ? wholeImageID
                                    : wholeImageID.split(":")[1];

                    String selection = MediaStore.Images.Media._ID + "= ?";
                    cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            filePathColumn, selection, new String[]{imageId}, null);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                    }
                }
            }
            return imagePath;
        } else {
            return null;
        }
    }
    /**
     * Returns the DATA column of the first row matching the caller's selection, which is passed
     * without arguments. It gives null when the query returns no cursor or no rows.
     */
    public static String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

}
