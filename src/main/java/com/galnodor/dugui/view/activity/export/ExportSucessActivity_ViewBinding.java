/*
 * Finds each injected view of the export result screen under a root view and stores it in the
 * activity's fields. It also routes the button's clicks to the activity's click method. unbind
 * undoes both and may run only once, because it clears the target it checks.
 */
package com.galnodor.dugui.view.activity.export;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.dugui.R;

/**
 * Binds the views and click handlers of ExportSucessActivity.
 */
public class ExportSucessActivity_ViewBinding implements Unbinder {
  private ExportSucessActivity target;

  private View btnSucessView;

  public ExportSucessActivity_ViewBinding(ExportSucessActivity target) {
    // The window's decor view holds the whole content layout, so every bound id can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ExportSucessActivity_ViewBinding(final ExportSucessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.lBar = Utils.findRequiredViewAsType(source, R.id.lBar, "field 'lBar'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSucess, "method 'click'");
    // The button is kept so unbind can take its listener off again.
    btnSucessView = view;
    // The debouncing listener drops a click that follows a handled one too closely. A double tap
    // therefore does not open the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExportSucessActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBar = null;
    target.tvMsg = null;
    target.tvNum = null;
    target.tvHint = null;

    btnSucessView.setOnClickListener(null);
    btnSucessView = null;
  }
}
