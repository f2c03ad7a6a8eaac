/* Stand-in for PdfViewPager's PDFPagerAdapter (es.voghdev.pdfviewpager.library.adapter), not served by Maven: one page per view, rendered by Apache PDFBox (served) into a Bitmap. */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PDDocument document;
    private PDFRenderer renderer;

    /** A relative path is taken in the cache dir, where RemotePDFViewPager saves its download. */
    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            document = PDDocument.load(file);
            renderer = new PDFRenderer(document);
        } catch (IOException | RuntimeException e) {
            Log.e("PDFPagerAdapter", "cannot open " + file, e);
            close();
        }
    }

    @Override
    public int getCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /** The page is drawn as wide as the pager (or the screen), keeping its proportions. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = Math.max(container.getWidth(), context.getResources().getDisplayMetrics().widthPixels);
        try {
            float scale = width / document.getPage(position).getCropBox().getWidth();
            BufferedImage image = renderer.renderImage(position, scale, ImageType.RGB);
            int w = image.getWidth();
            int h = image.getHeight();
            view.setImageBitmap(Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
        } catch (IOException e) {
            Log.e("PDFPagerAdapter", "cannot render page " + position, e);
        }
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
            document = null;
            renderer = null;
        }
    }
}
