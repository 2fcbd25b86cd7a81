/*
 * ButterKnife binding for the cache screen. The unbinder finds eight views in source, stores them
 * in the activity's public fields and wires six of them to onViewClicked. Each listener is a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The unbinder keeps its own
 * reference to every wired view so unbind can detach the listeners. unbind clears the activity
 * fields, removes the six listeners, drops the view references and then the target; a second call
 * throws.
 */
package com.calvivik.m.cloud;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.chenganda.cms.R;

public class ActCloudCache$$ViewBinder<T extends ActCloudCache> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    public static class InnerUnbinder<T extends ActCloudCache> implements Unbinder {

        public T target;

        /**
         * The unbinder's own references to the wired views, kept so unbind can remove the
         * listeners after the target's fields are nulled.
         */
        private View btnCancelView;
        private View btnEditView;
        private View selectAllView;
        private View deleteView;
        private View slidingTabView;
        private View vpContentView;

        public InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView throws if the id is missing; castView then checks the type before
            // the field is assigned.
            View view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
            target.btnCancel = (FrameLayout) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
            btnCancelView = view;
            // The listener calls back into the target captured at bind time, not this.target, so
            // it still reaches the activity after unbind clears the field. Removing the listener
            // in unbind stops that.
            btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });

            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

            view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
            target.btnEdit = (TextView) finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
            btnEditView = view;
            btnEditView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });

            // tvTitle and bottom_view get no listener, so the unbinder keeps no reference to
            // either view.
            target.bottom_view = finder.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", LinearLayout.class);

            view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onViewClicked'");
            target.tv_select_all = (TextView) finder.castView(view, R.id.tv_select_all, "field 'tv_select_all'");
            selectAllView = view;
            selectAllView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
            target.tv_delete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
            deleteView = view;
            deleteView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });

            // The tab strip and the pager are wired too, although onViewClicked has no case for
            // their ids and its default branch does nothing.
            view = finder.findRequiredView(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout' and method 'onViewClicked'");
            target.mSlidingTabLayout = (XTabLayout) finder.castView(view, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'");
            slidingTabView = view;
            slidingTabView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });

            view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent' and method 'onViewClicked'");
            target.mVpContent = (ViewPager) finder.castView(view, R.id.vp_content, "field 'mVpContent'");
            vpContentView = view;
            vpContentView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run; the throw stops a second pass from
            // working on nulled view references.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.btnCancel = null;
            target.tvTitle = null;
            target.btnEdit = null;
            target.bottom_view = null;
            target.tv_select_all = null;
            target.tv_delete = null;
            target.mSlidingTabLayout = null;
            target.mVpContent = null;

            // Listeners are removed through the unbinder's own references because the target's
            // fields above are already null.
            btnCancelView.setOnClickListener(null);
            btnCancelView = null;

            btnEditView.setOnClickListener(null);
            btnEditView = null;

            selectAllView.setOnClickListener(null);
            selectAllView = null;

            deleteView.setOnClickListener(null);
            deleteView = null;

            slidingTabView.setOnClickListener(null);
            slidingTabView = null;

            vpContentView.setOnClickListener(null);
            vpContentView = null;

            this.target = null;
        }
    }
}
