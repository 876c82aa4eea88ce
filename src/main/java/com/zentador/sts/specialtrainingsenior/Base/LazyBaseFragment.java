package com.zentador.sts.specialtrainingsenior.Base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zentador.sts.specialtrainingsenior.View.UpDialog;

/**
 * A fragment that loads its data (lazyLoadData) only once it is both resumed and visible to the
 * user: at once when shown on its own, or when its ViewPager page is selected. It loads once per
 * view; a fragment whose view is destroyed and made again loads again.
 */
public abstract class LazyBaseFragment extends Fragment {
    private boolean isLoaded;
    /** The loading dialog that its users show while a request runs (directly or by showDialog). */
    protected Dialog loadDialog;

    protected abstract void lazyLoadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loadDialog = new UpDialog().createLoadingDialog(context, "加载中...");
    }

    protected void showDialog() {
        loadDialog.show();
    }

    protected void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            tryLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }

    private void tryLoad() {
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoadData();
        }
    }
}
