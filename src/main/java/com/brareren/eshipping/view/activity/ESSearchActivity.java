/*
 * Lets the user search the app's module groups by keyword. init sets up the search field and list,
 * then fetches the full group list once into dataList. Each search filters that local copy and
 * does not call the server again. A group whose name contains the keyword is kept whole. Otherwise
 * only its modules whose names contain the keyword are kept, under a new group with the same name,
 * and groups with no match are dropped. The list stays hidden behind a tips view until a search
 * runs, and goes back behind it whenever the field is cleared.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;
import com.solvedor.widget.ClearEditText;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.brareren.eshipping.R;
import com.brareren.eshipping.adapter.AppListGroupAdapter;
import com.brareren.eshipping.entity.HomeModuleDataEntity;
import com.brareren.eshipping.entity.ModuleEntity;
import com.brareren.eshipping.entity.ModuleGroupEntity;
import com.brareren.eshipping.model.AppBizModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * 搜索
 */
public class ESSearchActivity extends BaseActivity {

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.etSeach)
    ClearEditText etSeach;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvTips)
    TextView tvTips;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_es_search;
    }

    @Override
    protected void init() {
        initWindow2(lBar);
        initSearchView();
        // intRcv must run before the fetch and before any search, because it creates dataList and
        // groupAdapter, which both use. A search before the response arrives filters the empty
        // list and shows the empty state.
        intRcv();
        getNavItems(null);
    }

    private void initSearchView() {
        //搜索键盘点击开始搜索
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts filtering. Returning false lets the
                // field keep its default handling of the action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    filterSearchKey(etSeach.getText().toString().trim());
                }
                return false;
            }
        });

        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = etSeach.getText().toString().trim();
                Log.d("afterTextChanged",trim);
                // Clearing the text, or leaving only spaces, hides the results and shows the tips.
                // Typing does not search by itself; a search needs the keyboard action or the
                // search button.
                if(!StringUtil.isNotEmpty(trim)){
                    setShowSearchResult(false);
                }
            }
        });

        requestKeyboard();
    }

    private void requestKeyboard() {
        // The Handler belongs to the calling thread's looper, so focus and the soft keyboard are
        // requested on the main thread 200 ms after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etSeach.requestFocus();
                //获取输入法管理对象
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //主动去显示输入法
                imm.showSoftInput(etSeach, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    private void filterSearchKey(String keywords) {
        // Matching is case-sensitive. For example, with keyword "box", a group named "box service"
        // is kept whole. A group "Yard" with modules "box pickup" and "gate" becomes a new "Yard"
        // group holding only "box pickup". An empty keyword matches every group name, so the full
        // list comes back.
        ArrayList<ModuleGroupEntity> filterList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ModuleGroupEntity moduleGroupEntity = dataList.get(i);
            if (moduleGroupEntity.getBizGroupName().contains(keywords)) {
                filterList.add(moduleGroupEntity);
            } else {
                ArrayList<ModuleEntity> filterModuleList = new ArrayList<>();
                for (int j = 0; j < moduleGroupEntity.getBizModuleDtos().size(); j++) {
                    ModuleEntity moduleEntity = moduleGroupEntity.getBizModuleDtos().get(j);
                    if (moduleEntity.getModuleName().contains(keywords)) {
                        filterModuleList.add(moduleEntity);
                    }
                }
                if (filterModuleList.size() > 0) {
                    filterList.add(new ModuleGroupEntity(moduleGroupEntity.getBizGroupName(), filterModuleList));
                }
            }
        }

        // The filtered groups replace the adapter items; an empty result shows the empty state
        // instead of the list.
        refreshRcv(filterList);
        setShowSearchResult(true);
    }

    private ArrayList<ModuleGroupEntity> dataList;
    private AppListGroupAdapter groupAdapter;
    private void intRcv(){

        groupAdapter=new AppListGroupAdapter();
        dataList=new ArrayList<ModuleGroupEntity>();
        rcv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager1);
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(linearLayoutManager1);
        rcv.setAdapter(groupAdapter);
    }

    public void getNavItems(HomeModuleDataEntity event) {



        AppBizModel.moduleList()
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity->{

                    // On success, dataList is replaced by the server list, which later searches
                    // filter. Both a failing code and an error show a message whose tap runs the
                    // request again.
                    if ("200".equals(entity.getCode())) {
                        dataList = entity.getData();
                        refreshRcv(dataList);

                    } else {
                        progressLayout.showHint(entity.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getNavItems(null);
                            }
                        });
                    }
                }, throwable -> progressLayout.showHint(String.valueOf(throwable.getMessage()),
                        view -> getNavItems(null)));
    }

    /**
     * Records the state last set by setShowSearchResult.
     */
    private boolean isShowSearchResult;
    private void refreshRcv(ArrayList<ModuleGroupEntity> data) {
        groupAdapter.setItems(data);
        // The progress layout is hidden when there are groups; with none, it shows its empty
        // state.
        if (data.size() > 0) {
            progressLayout.hide();
        } else {
            progressLayout.showEmpty();
        }

    }

    public void setShowSearchResult(boolean showSearchResult) {
        isShowSearchResult = showSearchResult;
        if(isShowSearchResult){
            rcv.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
        }else {
            rcv.setVisibility(View.GONE);
            // Hiding the progress layout keeps an empty state or hint left from the last refresh
            // from covering the tips.
            progressLayout.hide();
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvSeach,R.id.tvBack})
    public void click(View view){
        if (view.getId() ==R.id.tvSeach) {
            filterSearchKey(etSeach.getText().toString().trim());
        }else if (view.getId() ==R.id.tvBack) {
            finish();
        }
    }

}
