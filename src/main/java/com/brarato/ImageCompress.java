package com.brarato;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/* Writes a scaled-down JPEG copy of a picture into the app's files and returns its path, or null when the
   picture can't be read or the copy can't be written. */
public class ImageCompress {
    private static final int MAX_SIDE = 816;
    private final Context context;

    public ImageCompress(Context context) {
        this.context = context;
    }

    public String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the picture's size; no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size doubles until the longer side fits 816: 4000x3000 gives 8, decoding
        // about 500x375.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // Each call writes a fresh timestamped file; nothing here removes earlier copies.
        File file = new File(context.getFilesDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
