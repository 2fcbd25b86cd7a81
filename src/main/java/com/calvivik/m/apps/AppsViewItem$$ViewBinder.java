/*
 * ButterKnife binding for AppsViewItem. bind creates an unbinder that finds the image, text and
 * badge views in source and stores them in the tile's public fields. unbind clears those fields
 * and the target, and a second unbind call throws.
 */
package com.calvivik.m.apps;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chenganda.cms.R;
import com.calvivik.m.customer.view.BadgeView;

public class AppsViewItem$$ViewBinder<T extends AppsViewItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ItemUnbinder<>(target, finder, source);
    }

    public static class ItemUnbinder<T extends AppsViewItem> implements Unbinder {
        public T target;

        public ItemUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if an id is missing or its view has another type, so
            // the tile layout must contain all three ids.
            target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
            target.txt = finder.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
            target.badgeView = finder.findRequiredViewAsType(source, R.id.badge_view, "field 'badgeView'", BadgeView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.img = null;
            target.txt = null;
            target.badgeView = null;

            this.target = null;
        }
    }
}
