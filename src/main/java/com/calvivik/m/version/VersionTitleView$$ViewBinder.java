/*
 * Binds the three views of a VersionTitleView to its fields and clears them again. bind creates a
 * ViewBinding, whose constructor looks up each view by id in the source and assigns it to the
 * target. unbind nulls those fields and then drops the target, so a second unbind throws.
 */
package com.calvivik.m.version;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chenganda.cms.R;

public class VersionTitleView$$ViewBinder<T extends VersionTitleView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder,T target,Object source) {
        return new ViewBinding<>(target,finder,source);
    }

    public static class ViewBinding<T extends VersionTitleView> implements Unbinder{

        public T target;

        public ViewBinding(T target,Finder finder,Object source){
            this.target = target;

            target.tvReleaseDate = finder.findRequiredViewAsType(source,R.id.tvReleaseDate,"field 'tvReleaseDate'",TextView.class);
            target.llVersionContent = finder.findRequiredViewAsType(source,R.id.llVersionContent,"field 'llVersionContent'",LinearLayout.class);
            target.tvVersionTitle = finder.findRequiredViewAsType(source,R.id.tvVersionTitle,"field 'tvVersionTitle'",TextView.class);
        }

        @Override
        public void unbind(){
            T target = this.target;
            // The target is nulled at the end of unbind, so this check makes a repeated call fail
            // instead of doing nothing.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvReleaseDate = null;
            target.llVersionContent = null;
            target.tvVersionTitle = null;

            this.target = null;
        }
    }
}
