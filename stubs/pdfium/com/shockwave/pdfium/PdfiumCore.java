package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for pdfium-android (its natives don't load on the JVM), for the members the PDF viewer
 * calls. It reads the page count and sizes plainly from the PDF bytes: each uncompressed
 * "/Type /Page" object and its /MediaBox (else the /Pages one, else US Letter). Pages render
 * blank (white); there are no links, outline or metadata.
 */
public class PdfiumCore {
    private static final Pattern OBJ = Pattern.compile("(?s)\\d+\\s+\\d+\\s+obj(.*?)endobj");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+\\d.]+)\\s+([-+\\d.]+)\\s+([-+\\d.]+)\\s+([-+\\d.]+)\\s*\\]");

    public PdfiumCore(Context context) {
    }

    /**
     * The password is ignored, whereas pdfium uses it to open encrypted files. A PDF whose pages
     * sit only in compressed object streams fails with "No pages found" instead of opening.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        InputStream in = new FileInputStream(fd.getFileDescriptor());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new PdfDocument(readPageSizes(out.toByteArray()), fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(readPageSizes(data), null);
    }

    private static List<Size> readPageSizes(byte[] data) throws IOException {
        Matcher obj = OBJ.matcher(new String(data, StandardCharsets.ISO_8859_1));
        List<String> pages = new ArrayList<>();
        float[] inherited = {0, 0, 612, 792};
        boolean inheritedFound = false;
        while (obj.find()) {
            String body = obj.group(1);
            if (PAGES.matcher(body).find()) {
                float[] box = mediaBox(body);
                if (box != null && !inheritedFound) {
                    inherited = box;
                    inheritedFound = true;
                }
            } else if (PAGE.matcher(body).find()) {
                pages.add(body);
            }
        }
        if (pages.isEmpty()) {
            throw new IOException("No pages found in PDF");
        }
        List<Size> sizes = new ArrayList<>();
        for (String body : pages) {
            float[] box = mediaBox(body);
            if (box == null) {
                box = inherited;
            }
            sizes.add(new Size(Math.round(Math.abs(box[2] - box[0])), Math.round(Math.abs(box[3] - box[1]))));
        }
        return sizes;
    }

    private static float[] mediaBox(String body) {
        Matcher m = MEDIA_BOX.matcher(body);
        if (!m.find()) {
            return null;
        }
        float[] box = new float[4];
        for (int i = 0; i < 4; i++) {
            box[i] = Float.parseFloat(m.group(i + 1));
        }
        return box;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // Nothing is opened here; the page index itself is returned, while pdfium loads the page
        // natively and returns a handle to it.
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return doc.pageSizes.get(index);
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page points (origin bottom-left) into the drawn page area. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
            int sizeY, int rotate, RectF coords) {
        // The rotate argument is ignored here, unlike in pdfium. For a 612 by 792 page drawn at
        // 306 by 396 from 0,0, both scales are 0.5 and a top edge of 792 maps to y 0.
        Size size = doc.pageSizes.get(pageIndex);
        float sx = (float) sizeX / size.getWidth();
        float sy = (float) sizeY / size.getHeight();
        return new RectF(startX + coords.left * sx, startY + (size.getHeight() - coords.top) * sy,
                startX + coords.right * sx, startY + (size.getHeight() - coords.bottom) * sy);
    }

    public void closeDocument(PdfDocument doc) {
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
    }
}
