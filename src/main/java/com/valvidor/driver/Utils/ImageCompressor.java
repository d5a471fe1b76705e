package com.valvidor.driver.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG copy of a picked image in the cache folder for upload.
 */
public class ImageCompressor {

    private static final int MAX_SIZE = 1024;

    Context context;
    File imageFile;

    public ImageCompressor(Context context, File imageFile) {
        this.context = context;
        this.imageFile = imageFile;
    }

    /**
     * Returns the copy, or the original file when it cannot be decoded or written.
     */
    public File compress() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Halves the size while both sides stay at least MAX_SIZE.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_SIZE && options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), decodeOptions);
        if (bitmap == null) {
            return imageFile;
        }

        try {
            File compressed = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
            FileOutputStream stream = new FileOutputStream(compressed);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            stream.close();
            return compressed;
        } catch (IOException e) {
            e.printStackTrace();
            return imageFile;
        }
    }
}
