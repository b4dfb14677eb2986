/*
 * Wires GoodsDetailActivity to its layout: the constructor casts each required view, the image
 * Banner included, into the activity's fields and gives btnBuy a debouncing listener that calls
 * target.click. unbind nulls those fields and removes the listener, throwing if the binding was
 * already cleared.
 */
package com.galnodor.eirless.view.activity.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.eirless.R;
import com.youth.banner.Banner;

/**
 * Binds the views and click handlers of GoodsDetailActivity.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * btnBuy is not kept on the activity, so this is the only reference unbind can use to remove its
   * listener.
   */
  private View btnBuyView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Without a root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.flStatus, "field 'flStatus'", FrameLayout.class);
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    // banner must be a com.youth.banner Banner in the layout, or the typed lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDistType = Utils.findRequiredViewAsType(source, R.id.tvDistType, "field 'tvDistType'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.llImgContent = Utils.findRequiredViewAsType(source, R.id.llImgContent, "field 'llImgContent'", LinearLayout.class);
    // Only the click is bound here; the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'click'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails at the guard.
    this.target = null;

    target.toolbar = null;
    target.flStatus = null;
    target.lBar = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvDistType = null;
    target.tvShopName = null;
    target.tvAddr = null;
    target.llImgContent = null;

    // Detaching the listener drops its reference to the activity.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
