/*
 * Displays a fixed set of four rating labels as tags in a flow layout, with the second label
 * highlighted by an icon and orange text. init sets up the toolbar and then initFlowLayout builds
 * a TagAdapter over pierList and attaches it to flPiers.
 */
package com.galnodor.dugui.view.activity.survey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.galnodor.dugui.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class ViewSurveyActivity extends BaseActivity {
    @BindView(R.id.l_bar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_piers)
    TagFlowLayout flPiers;
    TagFlowLayout flRoutes;
    @BindView(R.id.fl_status)
    FrameLayout flStatus;
    @BindView(R.id.tv_survey)
    TextView tvSurvey;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, ViewSurveyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so adding or removing labels at
     * runtime throws.
     */
    List<String> pierList = Arrays.asList("很好", "好", "一般", "差");
    private TagAdapter<String> pierAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_survey;
    }

    @Override
    protected void init() {
        initToolbar4(lBar);
        initFlowLayout();
    }

    private void initFlowLayout() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        pierAdapter = new TagAdapter<String>(pierList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String item)
            {
                // Each tag is inflated with the flow layout as parent but not attached, since the
                // layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_text_rb2,
                        parent, false);

                tv.setText(item);
                // Only position 1, the second label, gets the icon and orange color; the
                // highlighted index is fixed in this code.
                if(position == 1){
                    Drawable drawable = getResources().getDrawable(R.mipmap.haoping2);
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv.setTextColor(getResources().getColor(R.color.colorOrange2));
                }
                return tv;
            }
        };
        flPiers.setAdapter(pierAdapter);
    }
}
