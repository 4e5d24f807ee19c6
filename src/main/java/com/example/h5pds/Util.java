/*
 * Encodes a Bitmap as full-quality PNG bytes in memory. Any exception during compression gives
 * null, and the stream is closed in finally.
 */
package com.example.h5pds;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Util {
    public static byte[] Bitmap2Bytes(Bitmap bm, boolean isRecycle) {
        byte[] mBytes = null;
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            mBytes = baos.toByteArray();
            // Recycling happens only after the bytes are copied out, and afterwards the caller
            // must not use bm.
            if(isRecycle) {

                bm.recycle();
            }
        } catch (Exception e) {
            Log.e("Util", "Bitmap2Bytes error", e);
            mBytes = null;
        } finally {
            try {
                if(baos != null) {

                    baos.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }

        }

        return mBytes;
    }


}
