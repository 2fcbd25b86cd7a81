/*
 * Binds the feedback screen's views to a FeedbackActivity's public fields by resource id, and
 * routes clicks on the submit view and the load-failure view to the activity's onClick. bind
 * creates a FeedbackActivityBinding, which does all the lookups in its constructor. That binding
 * keeps the target and both clickable views so that unbind can null the fields and detach the
 * listeners. After unbind it holds no target, so a second call fails.
 */
package com.calvivik.m.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chenganda.cms.R;
import com.calvivik.m.commons.widgets.EBTProgress;

public class FeedbackActivity$$ViewBinder<T extends com.calvivik.m.activity.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new FeedbackActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the bound activity and both views that received listeners; unbind uses them and then
   * clears them.
   */
  public static class FeedbackActivityBinding<T extends com.calvivik.m.activity.FeedbackActivity> implements Unbinder {
    public T target;

    /**
     * Kept as a plain View so unbind can remove its click listener after the typed field on the
     * target has been cleared.
     */
    public View actionSubmitView;

    public View loadTypeFailView;

    public FeedbackActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup searches source for the id and casts to the given type; the quoted
      // text names the field in the error raised when the view is absent or of the wrong type.
      target.etDescription = finder.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      // One lookup serves both the typed actionSubmit field and the click listener, so the same
      // View instance carries both.
      view = finder.findRequiredView(source, R.id.action_submit, "field 'actionSubmit' and method 'onClick'");
      target.actionSubmit = finder.castView(view, R.id.action_submit, "field 'actionSubmit'");
      actionSubmitView = view;
      // The debouncing listener drops a click that comes right after another debounced click, so a
      // quick double tap on submit reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", EBTProgress.class);
      target.successContainer = finder.findRequiredViewAsType(source, R.id.success_container, "field 'successContainer'", LinearLayout.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
      target.typeProgress = finder.findRequiredViewAsType(source, R.id.type_progress, "field 'typeProgress'", ProgressBar.class);
      // Same pattern as the submit view: the load-failure text gets both its typed field and a
      // click listener that calls the same onClick, which tells them apart by id.
      view = finder.findRequiredView(source, R.id.load_type_fail, "field 'loadTypeFail' and method 'onClick'");
      target.loadTypeFail = finder.castView(view, R.id.load_type_fail, "field 'loadTypeFail'");
      loadTypeFailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
      target.tableLayout = finder.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TableLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws instead of dereferencing
      // the cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etDescription = null;
      target.etPhone = null;
      target.actionSubmit = null;
      target.progressBar = null;
      target.successContainer = null;
      target.content = null;
      target.typeProgress = null;
      target.loadTypeFail = null;
      target.desc = null;
      target.tableLayout = null;

      // Listeners are detached before the saved views are dropped, so the views no longer hold the
      // anonymous listeners, which reference the activity.
      actionSubmitView.setOnClickListener(null);
      actionSubmitView = null;
      loadTypeFailView.setOnClickListener(null);
      loadTypeFailView = null;

      this.target = null;
    }
  }
}
