package com.dorvotro.iotms.common;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvotro.iotms.protocol.response.RspSiteList;

public abstract class BaseFragment extends Fragment {
    // Passive page tracking, an analytics service this project does not hold.
    private boolean mTrackPassive = true;

    protected abstract String getPageName();

    protected void endTrackPassive() {
        mTrackPassive = false;
    }

    // The site rides in the arguments, so that a page recreated after a rotation still has it.
    protected static void putSite(Fragment fragment, RspSiteList.DataBean site) {
        Bundle args = new Bundle();
        args.putSerializable("site", site);
        fragment.setArguments(args);
    }

    protected RspSiteList.DataBean getSite() {
        return (RspSiteList.DataBean) getArguments().getSerializable("site");
    }

    // A swipe from the left edge over a third of the width closes the page.
    protected View attachToSwipeBack(View view) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        FrameLayout layout = new FrameLayout(getActivity()) {
            private float mDownX = -1;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownX = event.getX() < edge ? event.getX() : -1;
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mDownX >= 0
                        && event.getX() - mDownX > getWidth() / 3f) {
                    mDownX = -1;
                    getFragmentManager().popBackStack();
                    return true;
                }
                return super.dispatchTouchEvent(event);
            }
        };
        layout.addView(view);
        return layout;
    }
}
