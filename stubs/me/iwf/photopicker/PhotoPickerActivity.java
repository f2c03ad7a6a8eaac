/* Stand-in for PhotoPicker's picker screen (me.iwf.photopicker), not served by Maven: asks the system gallery (or camera) and answers with file paths under SELECTED_PHOTOS (or CAMEAR_PATH). */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false)) {
            // Without a FileProvider the camera hands back its preview bitmap in "data".
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            // Hands the choice to the system picker, unlike the library's own grid screen of
            // gallery photos; the max count only turns multiple selection on or off, so the picker
            // itself does not cap the number.
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() > 1);
        }
        try {
            startActivityForResult(intent, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private int maxCount() {
        return getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        Intent result = null;
        if (resultCode == RESULT_OK && data != null) {
            try {
                result = getIntent().getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false)
                        ? cameraResult(data) : galleryResult(data);
            } catch (IOException ignored) {
                result = null;
            }
        }
        setResult(result != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    private Intent cameraResult(Intent data) throws IOException {
        Bundle extras = data.getExtras();
        Object shot = extras != null ? extras.get("data") : null;
        if (!(shot instanceof Bitmap)) {
            return null;
        }
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().putExtra(PhotoPicker.KEY_CAMERA_PATH, file.getAbsolutePath());
    }

    private Intent galleryResult(Intent data) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Picks beyond the max count are dropped after the choice, and each pick is copied
            // into a new cache file, so the paths returned point at copies rather than at the
            // photos' own files as in the library.
            if (paths.size() >= maxCount()) {
                break;
            }
            File file = newFile();
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            paths.add(file.getAbsolutePath());
        }
        return paths.isEmpty() ? null : new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
    }

    private File newFile() throws IOException {
        File dir = new File(getCacheDir(), "photopicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("IMG_", ".jpg", dir);
    }
}
