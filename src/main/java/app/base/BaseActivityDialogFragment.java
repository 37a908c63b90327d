/*
 * Abstract dialog-fragment base that runs subclass setup in a fixed order. The host activity is
 * captured on attach, and the view comes from createView. Once the view exists, a proxied
 * ActivityStarter is built before initView, initData and initListener run, and loadData runs on
 * every start. Calls through the proxy pass through ActivityStartInterceptor, which redirects to
 * the login screen when no login is stored.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordemex.pyzs.base.BaseActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;

public abstract class BaseActivityDialogFragment<T> extends androidx.fragment.app.DialogFragment implements ActivityStarter {
    public BaseActivity activity;
    public ActivityStarter proxy;
    public T presenter;

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException
        // here.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();
        Objects.requireNonNull(context);
        this.proxy = (ActivityStarter) Proxy.newProxyInstance(context.getClassLoader(), new Class[]{ActivityStarter.class}, new ActivityStartInterceptor(getContext(), this));
        initView();
        initData();
        initListener();
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // The fragment is first removed in its own committed transaction before the base show adds
        // it. Any exception from either step is printed and swallowed, so the dialog simply does
        // not appear.
        try {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
