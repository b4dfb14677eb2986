/*
 * Keeps one FrameLayout cell per image, holding the thumbnail and a round delete mark and tagged
 * with its path, detail and type; each is inserted just before the add view, so getCount is the
 * child count minus one. All children, add view included, are laid out as equal squares four to a
 * row with a six-dp gap. Local files decode downsampled by powers of two while both sides stay at
 * least 300 px, and online images added before a loader is set are flagged and loaded when
 * setOnlineImageLoader runs.
 */
package me.zhouzhuo.zzimagebox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ZzImageBox library: a four-column grid of image thumbnails followed by an add
 * cell, with image, delete and add click callbacks.
 */
public class ZzImageBox extends ViewGroup {
    private static final int COLUMNS = 4;

    private final ImageView mAddView;
    private final int mGap;
    private boolean mDeletable = true;
    private OnImageClickListener mListener;
    private OnlineImageLoader mOnlineImageLoader;

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(6);
        mAddView = new ImageView(context);
        mAddView.setImageDrawable(new AddDrawable());
        mAddView.setContentDescription("+");
        mAddView.setOnClickListener(v -> {
            if (mListener != null) mListener.onAddClick();
        });
        addView(mAddView);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    /** Sets the loader; online images added before it load now. */
    public void setOnlineImageLoader(OnlineImageLoader loader) {
        mOnlineImageLoader = loader;
        for (int i = 0; i < getCount() && loader != null; i++) {
            Image img = (Image) getChildAt(i).getTag();
            if (img.waiting) loader.onLoadImage((ImageView) ((ViewGroup) getChildAt(i)).getChildAt(0), img.path);
            img.waiting = false;
        }
    }

    /** Adds an image from a local file path. */
    public void addImage(String imagePath) {
        ImageView iv = addCell(imagePath, null, 0);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, o);
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= 300 && o.outHeight / (o.inSampleSize * 2) >= 300) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, o);
        if (bitmap != null) iv.setImageBitmap(bitmap);
    }

    /** Adds an image that the online loader fetches from url. */
    public void addImageOnlineWithRealPathAndType(String url, String realPath, int type) {
        ImageView iv = addCell(url, realPath, type);
        if (mOnlineImageLoader != null) mOnlineImageLoader.onLoadImage(iv, url);
        else ((Image) ((View) iv.getParent()).getTag()).waiting = true;
    }

    private ImageView addCell(String path, String detail, int type) {
        FrameLayout cell = new FrameLayout(getContext());
        cell.setTag(new Image(path, detail, type));
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView del = new TextView(getContext());
        del.setText("×");
        del.setTextColor(0xFFFFFFFF);
        del.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x99000000);
        del.setBackground(bg);
        del.setVisibility(mDeletable ? VISIBLE : GONE);
        cell.addView(del, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        iv.setOnClickListener(v -> {
            Image img = (Image) cell.getTag();
            if (mListener != null) mListener.onImageClick(indexOfChild(cell), img.path, img.detail, img.type, iv);
        });
        del.setOnClickListener(v -> {
            Image img = (Image) cell.getTag();
            if (mListener != null) mListener.onDeleteClick(indexOfChild(cell), img.path, img.detail, img.type);
        });
        addView(cell, getCount());
        return iv;
    }

    public void removeImage(int position) {
        removeViewAt(position);
    }

    public void removeAllImages() {
        removeViews(0, getCount());
    }

    public int getCount() {
        return getChildCount() - 1;
    }

    public List<String> getAllImages() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(((Image) getChildAt(i).getTag()).path);
        }
        return list;
    }

    public void setDeletable(boolean deletable) {
        mDeletable = deletable;
        for (int i = 0; i < getCount(); i++) {
            ((ViewGroup) getChildAt(i)).getChildAt(1).setVisibility(deletable ? VISIBLE : GONE);
        }
    }

    public void setAddPicId(int resId) {
        mAddView.setImageResource(resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(80) * COLUMNS : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int y = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    private static class Image {
        final String path;
        final String detail;
        final int type;
        /** Added online while no loader was set. */
        boolean waiting;

        Image(String path, String detail, int type) {
            this.path = path;
            this.detail = detail;
            this.type = type;
        }
    }

    /** The default add cell: a grey frame with a plus. */
    private static class AddDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas c) {
            Rect b = getBounds();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2f, b.width() / 40f));
            paint.setColor(0xFFCCCCCC);
            c.drawRect(b.left + 1, b.top + 1, b.right - 1, b.bottom - 1, paint);
            float cx = b.exactCenterX(), cy = b.exactCenterY(), h = b.width() / 6f;
            c.drawLine(cx - h, cy, cx + h, cy, paint);
            c.drawLine(cx, cy - h, cx, cy + h, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String filePath, String tag, int type, ImageView iv);

        void onDeleteClick(int position, String filePath, String tag, int type);

        void onAddClick();
    }

    public interface OnlineImageLoader {
        void onLoadImage(ImageView iv, String url);
    }
}
