/*
 * Screen shown after a driver registers successfully. On init it sets up the toolbar and, when a
 * member record is stored, requests the current user's info from UserModel using the stored id,
 * token, login name, password and client id. The home button, the back key and the toolbar's up
 * arrow all lead to toHome.
 */
package com.galnodor.eirless.view.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;
import com.galnodor.eirless.R;
import com.galnodor.eirless.model.UserModel;

//注册驾驶员成功显示的页面(通用 )
public class DriverRegistSuccessActivity extends BaseActivity {

    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.btnToHome)
    Button btnToHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_regist_success;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // The user info request runs only when a stored member record exists; otherwise init does
        // nothing more.
        UserEntity.DatasetBean.MemberInfoBean mMemberInfoModel = UserSpf.getMemberInfoBean();
        //获取用户信息
        if (mMemberInfoModel != null)
            UserModel.getInstance().getCurrUserInfo(DriverRegistSuccessActivity.this, false, "",
                    mMemberInfoModel.getId(), UserSpf.getUserEntity().getToken(),
                    mMemberInfoModel.getLoginName(), UserSpf.getUserEntity().getPassword(), UserSpf.getClientid());
    }


    @OnClick({R.id.btnToHome})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnToHome:
                toHome();
                break;
        }
    }

    private void toHome() {
        // ActivityControl.removeAllActivity is called before IndexActivity starts, and this screen
        // then finishes itself.
        ActivityControl.removeAllActivity(DriverRegistSuccessActivity.this);
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes to IndexActivity through toHome instead of returning to the previous screen.
        toHome();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 响应每个菜单项的点击
        switch (item.getItemId()) {
            // The up arrow takes the same path as the home button.
            case android.R.id.home:// 返回箭头图片
                toHome();
                break;
        }
        // Returns true for every item, marking all selections as handled, not only the up arrow.
        return true;
    }
}
