/*
 * Routes data binding requests for this module's five login layouts to their generated binding
 * classes, and lists other modules' mappers so the data binding runtime can look there too. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP;
 * that number picks a switch case, and the root view's tag must then match the expected
 * "layout/<name>_0" string before a binding is built. InnerLayoutIdLookup does the reverse mapping
 * from tag to layout id, and InnerBrLookup turns variable ids into names.
 */
package com.brareren.eshipping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareren.eshipping.databinding.ActivityLoginPhoneBindingImpl;
import com.brareren.eshipping.databinding.ActivityLoginPwdBindingImpl;
import com.brareren.eshipping.databinding.ActivityLoginStep1BindingImpl;
import com.brareren.eshipping.databinding.ActivityLoginStep2BindingImpl;
import com.brareren.eshipping.databinding.ActivityLoginStep3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for absent keys, so 0
   * must mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYLOGINPHONE = 1;

  private static final int LAYOUT_ACTIVITYLOGINPWD = 2;

  private static final int LAYOUT_ACTIVITYLOGINSTEP1 = 3;

  private static final int LAYOUT_ACTIVITYLOGINSTEP2 = 4;

  private static final int LAYOUT_ACTIVITYLOGINSTEP3 = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_pwd, LAYOUT_ACTIVITYLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_step1, LAYOUT_ACTIVITYLOGINSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_step2, LAYOUT_ACTIVITYLOGINSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_step3, LAYOUT_ACTIVITYLOGINSTEP3);
  }

  /**
   * Builds a binding for a single-root layout; for example R.layout.activity_login_pwd maps to 2
   * and needs the tag "layout/activity_login_pwd_0" to yield an ActivityLoginPwdBindingImpl. A
   * layout outside this module gets null, leaving it to other mappers, while a known layout with
   * no tag or a wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPWD: {
          if ("layout/activity_login_pwd_0".equals(tag)) {
            return new ActivityLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTEP1: {
          if ("layout/activity_login_step1_0".equals(tag)) {
            return new ActivityLoginStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTEP2: {
          if ("layout/activity_login_step2_0".equals(tag)) {
            return new ActivityLoginStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTEP3: {
          if ("layout/activity_login_step3_0".equals(tag)) {
            return new ActivityLoginStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_step3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null, and only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every layout falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id; a null tag or one from another
   * module gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, giving "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of the seven mappers this module depends on, so layouts they own can be
   * resolved through them; the initial capacity matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baselibrary.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.solvedor.DataBinderMapperImpl());
    result.add(new com.galnodor.dugui.DataBinderMapperImpl());
    result.add(new com.galnodor.eirless.DataBinderMapperImpl());
    result.add(new com.galnodor.eirpay.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_login_phone_0", com.brareren.eshipping.R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_pwd_0", com.brareren.eshipping.R.layout.activity_login_pwd);
      sKeys.put("layout/activity_login_step1_0", com.brareren.eshipping.R.layout.activity_login_step1);
      sKeys.put("layout/activity_login_step2_0", com.brareren.eshipping.R.layout.activity_login_step2);
      sKeys.put("layout/activity_login_step3_0", com.brareren.eshipping.R.layout.activity_login_step3);
    }
  }
}
