package com.zentador.sts.specialtrainingsenior.Base;

import android.support.v4.app.Fragment;

/**
 * A fragment that loads its data (lazyLoadData) only once it is both resumed and visible to the
 * user: at once when shown on its own, or when its ViewPager page is selected. It loads once per
 * view; a fragment whose view is destroyed and made again loads again.
 */
public abstract class LazyBaseFragment extends Fragment {
    private boolean isLoaded;

    protected abstract void lazyLoadData();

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
