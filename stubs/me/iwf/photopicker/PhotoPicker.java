/* Stand-in for PhotoPicker (me.iwf.photopicker 0.9.x), not served by Maven: the builder starts PhotoPickerActivity, which asks the system gallery or camera. */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    /** Result key of a camera shot (spelled as the library spells it). */
    public static final String KEY_CAMERA_PATH = "CAMEAR_PATH";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_OPEN_CAMERA = "OPEN_CAMERA";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent extras = new Intent();

        public PhotoPickerBuilder setPhotoCount(int count) {
            extras.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            extras.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            return this;
        }

        /** The system gallery has its own camera entry, so there is nothing to set. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** No preview screen here; nothing to set. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        /** No crop step here; nothing to set. */
        public PhotoPickerBuilder setCrop(boolean crop) {
            return this;
        }

        /** No crop step here; nothing to set. */
        public PhotoPickerBuilder setCropXY(int x, int y) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class).putExtras(extras), requestCode);
        }
    }
}
