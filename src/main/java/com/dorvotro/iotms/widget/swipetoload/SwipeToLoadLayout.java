/*
 * Watches touches in dispatchTouchEvent without consuming them: a down records its y only when
 * swipe_target cannot scroll up, and a move more than 64dp below that point fires one refresh.
 * mRefreshing blocks repeats until the owner calls setRefreshing(false).
 */
package com.dorvotro.iotms.widget.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dorvotro.iotms.R;

/**
 * Wraps its swipe_target: pulling down while the target is at its top starts a refresh.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final float mPullDistance;
    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshEnabled = true;
    private boolean mRefreshing;
    /**
     * -1 marks that no pull is being tracked.
     */
    private float mDownY = -1;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 64dp in pixels, e.g. 192 px at density 3.
        mPullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Needs a child with id swipe_target; without one, findViewById returns null and this
            // line throws.
            mDownY = findViewById(R.id.swipe_target).canScrollVertically(-1) ? -1 : event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY >= 0
                && event.getY() - mDownY > mPullDistance) {
            // Cleared so one drag fires at most once however far it keeps moving.
            mDownY = -1;
            if (mRefreshEnabled && !mRefreshing) {
                setRefreshing(true);
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
            }
        }
        // Every event is passed on, so the target still scrolls and receives clicks.
        return super.dispatchTouchEvent(event);
    }
}
