package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.util.List;

/**
 * Stand-in for pdfium-android: an opened document, its page sizes in points as read from the PDF.
 */
public class PdfDocument {
    final List<Size> pageSizes;
    final ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(List<Size> pageSizes, ParcelFileDescriptor parcelFileDescriptor) {
        this.pageSizes = pageSizes;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    /** Document information; the stand-in reads none. */
    public static class Meta {
    }

    /** An outline entry; the stand-in reads none. */
    public static class Bookmark {
    }

    /** A link on a page; the stand-in reads none. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
