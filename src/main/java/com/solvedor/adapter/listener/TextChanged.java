/*
 * Only onTextChanged is abstract and the other two callbacks are empty defaults, so a lambda can
 * serve as the watcher.
 */
package com.solvedor.adapter.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心onTextChanged的TextWatcher, 可写成lambda.
 */
public interface TextChanged extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    default void afterTextChanged(Editable s) {
    }
}
