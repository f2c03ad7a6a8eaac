/* Stand-in for PdfViewPager's RemotePDFViewPager (es.voghdev.pdfviewpager.library), not served by Maven: downloads the PDF with OkHttp into the cache dir, then acts as a plain ViewPager. */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends ViewPager {
    private static OkHttpClient client;

    /** Starts the download at once; the listener is called on the main thread. */
    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final Handler main = new Handler(Looper.getMainLooper());
        final File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onFailure(e));
            return;
        }
        httpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final int total = (int) body.contentLength();
                    int done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = done;
                            main.post(() -> listener.onProgressUpdate(progress, total));
                        }
                    }
                    main.post(() -> listener.onSuccess(url, dest.getAbsolutePath()));
                } catch (IOException e) {
                    main.post(() -> listener.onFailure(e));
                }
            }
        });
    }

    private static synchronized OkHttpClient httpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
