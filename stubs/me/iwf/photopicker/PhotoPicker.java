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

        /** The system gallery has its own camera entry, so this is only recorded. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            extras.putExtra("SHOW_CAMERA", showCamera);
            return this;
        }

        /** No preview screen here; recorded only. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            extras.putExtra("PREVIEW_ENABLED", previewEnabled);
            return this;
        }

        /** No crop step here; recorded only. */
        public PhotoPickerBuilder setCrop(boolean crop) {
            extras.putExtra("CROP", crop);
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y) {
            extras.putExtra("CROP_X", x);
            extras.putExtra("CROP_Y", y);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class).putExtras(extras), requestCode);
        }
    }
}
