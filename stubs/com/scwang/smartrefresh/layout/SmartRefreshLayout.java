/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.x), not served by Maven: a ViewGroup that
   holds one content child, lets the user pull it down to refresh or up to load more, shows the
   header/footer while it does, and calls the listeners. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private View mScrollable;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mHeaderTranslationContent = true;
    private boolean mNoMoreData;
    /** Current offset of the content: above 0 pulled down, below 0 pulled up. */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener turns loading more on, unless setEnableLoadMore was called before. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            // Passing null turns loading more off here; the library's call only ever turns it on
            // and leaves it on when the listener is null.
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** The stand-in never bounces the content past its ends, so there is nothing to turn off. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mHeaderTranslationContent = enabled;
        applySpinner();
        return this;
    }

    /** Starts a refresh as if the user had pulled: on the next frame, so listeners set later still hear it. */
    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        // This ends the refresh at once (delay 0); the library's no-argument call instead waits
        // until the header has been shown for a short minimum time.
        return finishRefresh(0);
    }

    /** Ends a running refresh after the delay (ms); a finished refresh also clears "no more data". */
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                    animateSpinner(0);
                    setNoMoreData(false);
                }
            }
        }, Math.max(delayed, 0));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
            }
        }, Math.max(delayed, 0));
        return this;
    }

    /** Ends loading and marks that nothing more can load until the next refresh. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        setNoMoreData(true);
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    /** Finds the content, header and footer among the children and adds the default header/footer. */
    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            // Without a creator, this stub falls back to MaterialHeader and ClassicsFooter; the
            // library falls back to its BezierRadarHeader and BallPulseFooter.
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new MaterialHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mFooter.setNoMoreData(mNoMoreData);
        }
        if (mScrollable == null && mContent != null) {
            mScrollable = findScrollable(mContent);
            if (mScrollable instanceof RecyclerView) {
                // Reaching the end of the list by scrolling loads more without a pull.
                ((RecyclerView) mScrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && mState == RefreshState.None && canLoadMore()
                                && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    private static View findScrollable(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return root;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pw = getPaddingLeft() + getPaddingRight();
        int ph = getPaddingTop() + getPaddingBottom();
        int cw = 0;
        int ch = 0;
        if (mContent != null) {
            LayoutParams lp = mContent.getLayoutParams();
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, pw, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, ph, lp.height));
            cw = mContent.getMeasuredWidth();
            ch = mContent.getMeasuredHeight();
        }
        int w = resolveSize(Math.max(cw + pw, getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(ch + ph, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int edgeWidth = MeasureSpec.makeMeasureSpec(Math.max(w - pw, 0), MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            mHeader.getView().measure(edgeWidth, edgeHeight);
        }
        if (mFooter != null) {
            mFooter.getView().measure(edgeWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == RefreshState.None) {
                    if (dy > mTouchSlop && canRefresh() && !scrollable().canScrollVertically(-1)) {
                        mDragging = true;
                        mDownY += mTouchSlop;
                    } else if (dy < -mTouchSlop && canLoadMore() && !scrollable().canScrollVertically(1)) {
                        mDragging = true;
                        mDownY -= mTouchSlop;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == RefreshState.None
                        && ((dy > mTouchSlop && canRefresh()) || (dy < -mTouchSlop && canLoadMore()))) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Half the finger distance, so the pull feels damped.
                    int spinner = (int) (dy / 2);
                    setState(spinner > 0 ? RefreshState.PullDownToRefresh
                            : spinner < 0 ? RefreshState.PullUpToLoad : RefreshState.None);
                    setSpinner(spinner);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void release() {
        if (mSpinner > 0 && mSpinner >= edgeHeight(mHeader)) {
            startRefresh();
        } else if (mSpinner < 0 && -mSpinner >= edgeHeight(mFooter)) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private boolean canRefresh() {
        return mContent != null;
    }

    private boolean canLoadMore() {
        return mContent != null && mEnableLoadMore && !mNoMoreData;
    }

    private View scrollable() {
        return mScrollable != null ? mScrollable : mContent;
    }

    private void startRefresh() {
        startRefresh(true);
    }

    /** Shows the refreshing header; calls the refresh listener only when notify is true. */
    protected void startRefresh(boolean notify) {
        ensureParts();
        setState(RefreshState.Refreshing);
        animateSpinner(edgeHeight(mHeader));
        if (notify && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public RefreshState getState() {
        return mState;
    }

    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-edgeHeight(mFooter));
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    /** Height of the header or footer; before the first layout, 60dp. */
    private int edgeHeight(RefreshInternal part) {
        int h = part != null ? part.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        // The duration is fixed at 250 ms here; the library's rebound time defaults to 300 ms and
        // can be changed through its setter.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void applySpinner() {
        int down = Math.max(mSpinner, 0);
        int up = Math.min(mSpinner, 0);
        if (mHeader != null) {
            mHeader.getView().setTranslationY(down);
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(up);
        }
        if (mContent != null) {
            mContent.setTranslationY((mHeaderTranslationContent ? down : 0) + up);
        }
    }
}
