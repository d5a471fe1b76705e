// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which no registry
// serves: with(activity)...start(requestCode) opens the camera or the gallery with
// startActivityForResult; the result Intent's getData() is the picked image's Uri.
// Cropping, size limits and compression are accepted and not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private boolean camera;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder crop() {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int requestCode) {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
