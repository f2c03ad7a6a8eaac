package com.nornevan.perinataldoctor.ui.fragment;

/**
 * List fragment that loads its first page only once it is shown: lazyLoad runs once per view,
 * when the list is set up and the page is visible to the user (pager pages report it through
 * setUserVisibleHint).
 */
public abstract class LazyLoadFragment<T> extends BaseListFragment<T> {

    private boolean recyclerViewReady;
    private boolean loaded;

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        recyclerViewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    /**
     * A new view starts with an empty list, so it loads again once shown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerViewReady = false;
        loaded = false;
    }

    private void tryLazyLoad() {
        if (recyclerViewReady && !loaded && getUserVisibleHint() && isAdded()) {
            loaded = true;
            lazyLoad();
        }
    }

    /**
     * The first load, run once.
     */
    protected abstract void lazyLoad();
}
