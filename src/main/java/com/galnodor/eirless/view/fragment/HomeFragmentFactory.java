package com.galnodor.eirless.view.fragment;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of each kind for the home tabs.
 */
public class HomeFragmentFactory {

    private final Map<Class<?>, Fragment> fragments = new HashMap<>();

    /** The page of that class, made on first ask; null when it can't be made. */
    public Fragment getFragment(Class<? extends Fragment> cls) {
        Fragment fragment = fragments.get(cls);
        if (fragment == null) {
            try {
                fragment = cls.newInstance();
                fragments.put(cls, fragment);
            } catch (Exception e) {
                return null;
            }
        }
        return fragment;
    }
}
