/*
 * Base for fragments that build their layout once through setView and return the same root view on
 * every later onCreateView, with helpers for showing a toast and for starting an activity with
 * optional extras.
 */
package com.zenreria.app.hzkjag.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenreria.app.hzkjag.view.TipsToast;

/**
 * Fragment 基类。子类在 setView 中注册 EventBus，所以布局只创建一次，重建视图时复用。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Built on the first onCreateView and then kept for as long as this fragment object lives.
     */
    private View rootView;

    public abstract View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = setView(inflater, container, savedInstanceState);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public void showtoast(String msg) {
        // Uses the application context taken from getContext(), so the fragment must be attached
        // when this is called.
        TipsToast.makeText(getContext().getApplicationContext(), msg).show();
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getContext(), cls);
        // Null extras are skipped, so callers can pass null when there is nothing to send.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
