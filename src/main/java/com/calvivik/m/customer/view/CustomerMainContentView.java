/*
 * Displays the signed-in user's customer list. Customers come from the network when it is
 * available, or from the local database when it is not. Both paths pass through updateCustomers,
 * which sorts the data and refills the shared customers list in place, then notifies the adapter.
 * A successful network load also replaces the local table on a background thread. itemCount and
 * sectionCache are derived from customers and are reset on every refill, so that section headers
 * and section scrolling (scrollToSection plus ScrollRestoreListener) match the current order.
 * Reloads come from pull-to-refresh, from EventBus events while the view is attached, and from
 * setLoadCallbackAndReload, which also drives the contacts-permission dialog and the badge count.
 */
package com.calvivik.m.customer.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.commons.buscomponent.listview.pulltorefresh.PullToRefreshView;
import com.calvivik.m.commons.widgets.BaseRxFragment;
import com.calvivik.m.commons.widgets.EBTProgress;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.customer.db.CustomerDBManager;
import com.calvivik.m.customer.entity.CustomerSimple;
import com.calvivik.m.customer.event.EventCustomerListRefreshOnly;
import com.calvivik.m.customer.event.EventCustomerMainContentViewDetach;
import com.calvivik.m.customer.event.EventCustomerRefresh;
import com.calvivik.m.customer.event.EventRefreshBadge;
import com.calvivik.m.customer.model.CustomerModelNew;
import com.calvivik.m.customer.net.json.CustomerListJson;
import com.calvivik.m.customer.ui.ActivityCustomerActive;
import com.calvivik.m.customer.ui.ActivityCustomerImport;
import com.calvivik.m.customer.ui.ActivityCustomerPolicy;
import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.event.LoginEvent;
import com.calvivik.m.homepage.MessageEvent;

import app.core.base.ApiManager;
import app.download.util.EventTracker;
import com.app.core.common.permission.rx.PermissionRequest;
import base.common.core.lib.util.AppLogger;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.lib.helper.PreferenceUtils;
import com.app.core.common.util.RequestTransformer;
import com.app.core.customer.data.SortIndex;
import com.app.core.customer.util.CustomerAddNavigator;
import com.app.core.customer.util.CustomerSorter;
import com.app.core.customer.util.CustomerUuidStore;
import app.main.core.common.helper.DialogHelper;
import com.app.core.customer.widget.CustomerItemLayout;
import com.app.core.customer.widget.CustomerItemView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host context must be an Activity, because several methods cast getContext() to Activity for
 * transitions, permission requests and dialogs.
 */
public class CustomerMainContentView extends FrameLayout {

    //加载进度
    public EBTProgress progressBar;
    public View emptyView;
    public ImageView emptyImage;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public View newCustomerView;
    public View importCustomerView;
    public PullToRefreshView refreshView;
    public BadgeView badgeView;

    public View rootView;

    /**
     * Used by getNetCustomers for RequestTransformer.bindToFragment and by checkContactsPermission
     * for its FragmentManager, so setBaseRxFragment must be called before either runs.
     */
    public BaseRxFragment fragment;
    /**
     * Optional; every call site checks for null before notifying.
     */
    public LoadCallback loadCallback;
    public PermissionRequest permissionRequest;

    public CustomerAdapter adapter;
    /**
     * Gates showToast: pull-to-refresh sets it true, while event-driven reloads set it false so
     * background reloads stay silent.
     */
    public boolean showErrors;
    /**
     * Copy of customers.size() that bounds the section scans; it is updated whenever customers is
     * refilled.
     */
    public int itemCount;

    public LinearLayoutManager layoutManager;

    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    public ArrayList<CustomerModelNew> customers = new ArrayList<>();

    public CustomerMainContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to this view, so the returned
        // rootView is this view itself.
        rootView = FrameLayout.inflate(context, R.layout.view_customer_main_content, this);
        // Must follow the inflate, since bindViews looks up the children it adds.
        init();
    }


    /**
     * 权限被拒绝
     */
    private void onPermissionDenied(EBTDialog dialog, android.view.View view) {
        dialog.dismiss();
        // Stores the denial so later getPermission calls return without asking.
        markPermissionDenied();
    }

    /**
     * 用户选择去授权
     */
    private void onPermissionRequested(EBTDialog dialog, android.view.View view) {
        dialog.dismiss();
        getPermission();
    }
    private void openActiveActivity(Object arg) {
        Intent intent = new Intent(getContext(), ActivityCustomerActive.class);
        intent.putExtra("from", 200);
        getContext().startActivity(intent);
        ((Activity)getContext()).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private void openPolicyActivity(Object arg) {
        Intent intent = new Intent(getContext(), ActivityCustomerPolicy.class);
        intent.putExtra("from", 200);
        getContext().startActivity(intent);
        ((Activity)getContext()).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * A grant refreshes the badge straight away; a refusal is recorded in the same way as
     * declining the dialog.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            refreshBadge();
        }
        else {
            markPermissionDenied();
        }
    }

    private void onAddClicked(Object arg) {
        openAddActivity();
        // Tracked after navigation starts, for both throttled click paths.
        EventTracker.onEvent("customer_add");
    }

    private void onImportClicked(Object args) {
        openImportActivity();
        EventTracker.onEvent("customer_import");
    }

    /**
     * Null responses, error responses and responses with null data all stop the indicators and
     * call notifyLoadEnd. A good response instead reports through onCustomersLoaded in
     * updateCustomers, and only resets the indicators.
     */
    private Observer<CustomerListJson> getCustomerListSubscriber() {
        return new Observer<CustomerListJson>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                // Only resets the indicators; onLoadEnd is not sent from here.
                stopRefreshing();
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showToast("无法获取客户列表 ");
                stopRefreshing();
                hideProgress();
                notifyLoadEnd();
            }

            @Override
            public void onNext(CustomerListJson resp) {
                if (resp == null) {
                    showToast("获取的客户列表为空");
                    stopRefreshing();
                    hideProgress();
                    notifyLoadEnd();
                }
                else if(resp.error != null) {
                    showToast("获取的客户列表出错 \n" + "出错代码为:" + resp.error.message);
                    stopRefreshing();
                    hideProgress();
                    notifyLoadEnd();
                } else if(resp.error == null) {
                    if(resp.data == null) {
                        showToast("获取的客户列表为空");
                        stopRefreshing();
                        hideProgress();
                        notifyLoadEnd();
                    }
                    else {
                        // The UI is refreshed first; the database write then runs on its own
                        // thread and does not block this callback.
                        setCustomerList(resp);
                        saveCustomersToDb(resp);//从网络成功获取客户之后更新本地客户表
                        // setEmptyState's flag true hides the empty view, so an empty list passes
                        // false to show it.
                        if (resp.data.size() == 0) {
                            setEmptyState(recyclerView, false);
                        } else {
                            setEmptyState(recyclerView, true);
                        }
                        stopRefreshing();
                        hideProgress();
                    }
                }
            }
        };
    }

    /**
     * Offline source: the database read runs on the io scheduler, set by subscribeOn, and results
     * are delivered on the main thread, set by observeOn.
     */
    private void getLocalCustomers() {
        Observable.create(new ObservableOnSubscribe<List<CustomerSimple>>() {
            @Override public void subscribe(ObservableEmitter<List<CustomerSimple>> emitter) {
                List<CustomerSimple> customerSimples = CustomerDBManager.getInstance().getSimpleCustomers(getContext());
                emitter.onNext(customerSimples);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<CustomerSimple>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideProgress();
            }

            @Override
            public void onNext(List<CustomerSimple> customerSimples) {
                updateCustomers(customerSimples);
                // With no local data the no-network state is shown; showNetworkState checks
                // connectivity again before showing it.
                if (customerSimples == null || customerSimples.size() == 0) {
                    showNetworkState(recyclerView);
                }
                stopRefreshing();
                hideProgress();
            }
        });
    }

    /**
     * Online source; every outcome is handled by the observer from getCustomerListSubscriber, and
     * the current fragment field is passed to bindToFragment.
     */
    private void getNetCustomers() {
        ApiManager.getInstance().getCustomerList()
                .compose(RequestTransformer.<CustomerListJson>bindToFragment(fragment))
                .subscribe(getCustomerListSubscriber());
    }

    /**
     * A stored true under this key means the user denied before, so no prompt is shown. The
     * PermissionRequest field is created once and then reused by refreshBadge.
     */
    private void getPermission() {
        if (PreferenceUtils.getBoolean(getContext(), "READ_CONTACTS_PERMISSION", false)) {
            return;
        }

        if (permissionRequest == null) {
            permissionRequest = new PermissionRequest((Activity) getContext());
        }

        permissionRequest.request(Manifest.permission.READ_CONTACTS).subscribe(granted -> onPermissionResult(granted));
    }

    public final void openImportActivity() {
        Intent intent = new Intent(getContext(), ActivityCustomerImport.class);
        getContext().startActivity(intent);
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Supplies the row views; type is the value returned by CustomerAdapter.getItemViewType.
     */
    public interface ItemViewFactory {
        CustomerItemView createView(int type);
    }
    public ItemViewFactory itemViewFactory;

    /**
     * bindViews must run first because every later step reads the bound fields. setupList must run
     * before setupScrollListener because it clears all scroll listeners.
     */
    public final void init() {
        bindViews();
        setupRefresh();
        setupItemFactory();
        setupList();
        setupScrollListener();
        setupClicks();
    }

    /**
     * 跳转后补滚，使目标项置顶
     */
    public class ScrollRestoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // One-shot: the flag is cleared before correcting, so later user scrolls are not
            // adjusted.
            if (scrollPending) {
                scrollPending = false;
                int i = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                // If the target is not among the attached children, nothing is adjusted.
                if (i >= 0 && i < CustomerMainContentView.this.recyclerView.getChildCount()) {
                    int top = CustomerMainContentView.this.recyclerView.getChildAt(i).getTop();
                    CustomerMainContentView.this.recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * 设置客户列表与list
     */
    public final void setupList() {
        // An existing manager is kept so that repeated setup does not replace it.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext());
        }

        recyclerView.setLayoutManager(layoutManager);
        // Removes every scroll listener already on the list, so only one ScrollRestoreListener
        // remains; init adds the refresh gate of setupScrollListener after this.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new ScrollRestoreListener());
        // Starts empty, with itemCount 0 and no cached sections, until a load fills the list.
        customers.clear();

        itemCount = customers.size();
        sectionCache.clear();

        // The adapter is created only once and bound to the shared customers list.
        if (adapter == null) {
            adapter = new CustomerAdapter(customers);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 下拉刷新
     */
    public final void setupRefresh() {
        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // User-triggered loads show their failure toasts.
                showErrors = true;
                loadCustomers();
            }
        });
    }

    /**
     * Installs a default factory only when none is set; it ignores type and always builds a
     * CustomerItemLayout.
     */
    public final void setupItemFactory() {
        if (itemViewFactory == null) {
            itemViewFactory = new ItemViewFactory() {
                @Override
                public CustomerItemView createView(int type) {
                    return new CustomerItemLayout(getContext());
                }
            };
        }
    }

    /**
     * Example with visible rows 5 to 12: i=3 or i=5 uses scrollToPosition, which scrolls the
     * minimum for a row at or above the top and so aligns it there. i=8 scrolls child 3 by its
     * top. i=20 scrolls it into view at the bottom and sets scrollPending so ScrollRestoreListener
     * lifts it to the top.
     */
    public final void scrollToSection(int i) {
        AppLogger.debug(i + "====================");
        scrollTarget = i;
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();
        if (i <= firstIndex) {
            recyclerView.scrollToPosition(i);
        } else if (i <= lastIndex) {
            View itemView = recyclerView.getChildAt(i - firstIndex);
            int top = itemView.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(i);
            scrollPending = true;
        }
    }

    /**
     * Same as scrollToSection.
     */
    public void setSelection(int i) {
        scrollToSection(i);
    }

    /*刷新完成回调*/
    public final void notifyLoadEnd() {
        if (loadCallback != null) {
            loadCallback.onLoadEnd();
        }
    }
    /**
     * 请求客户列表
     */
    public final void loadCustomers() {
        // When logged out, neither onLoadStart nor onLoadEnd is sent; only the indicators are
        // reset.
        if (!AppContext.getInstance().isLogined()) {
            showToast("请先登录");
            stopRefreshing();
            hideProgress();
            return;
        }
        if (loadCallback != null) {
            loadCallback.onLoadStart();
        }

        // The connectivity check picks the source; both sources end in updateCustomers when they
        // succeed.
        if (!ErrorHandler.isNetworkAvailable(getContext().getApplicationContext())) {
            getLocalCustomers();
        }
        else {
            getNetCustomers();
        }
    }

    public final void openAddActivity() {
        // CustomerAddNavigator starts the screen; the transition is then applied to the host
        // Activity.
        CustomerAddNavigator.open(getContext());
        ((Activity)getContext()).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public final void checkContactsPermission() {
        // A fresh PermissionRequest is used for this check, separate from the permissionRequest
        // field.
        PermissionRequest permissionRequest = new PermissionRequest((Activity) getContext());
        if (!permissionRequest.isGranted(Manifest.permission.READ_CONTACTS)){
            // When permission is missing, the dialog is shown on every call. If a denial is
            // already stored, its positive button only dismisses, because getPermission returns
            // early.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_permission, null);
            EBTDialog dialog = new EBTDialog();
            TextView textView = (TextView) view.findViewById(R.id.txt_message);
            textView.setText("需要获取通讯录权限来匹配您的当前客户列表，请授权");
            dialog.setTitle("权限获取");
            dialog.setCustomView(view);
            dialog.setThemeColor(Color.parseColor("#FF5A91FF"));
            dialog.setOutsideCancelable(false);
            dialog.setBackCancelable(false);
            // Shown through the fragment's FragmentManager and tagged with this class's simple
            // name; the buttons are attached after show.
            dialog.show(fragment.getFragmentManager(), this.getClass().getSimpleName());
            dialog.setNegativeButton("不同意", v -> onPermissionDenied(dialog, v));
            dialog.setPositiveButton("去授权", v -> onPermissionRequested(dialog, v));
        }else{
            refreshBadge();
        }
    }

    public final void markPermissionDenied() {
        // true under this key records a denial, and getPermission reads it back.
        PreferenceUtils.putBoolean(getContext(), "READ_CONTACTS_PERMISSION", true);
        DialogHelper.showMessage("您拒绝了通讯录权限");
    }

    /**
     * 刷新小红点
     */
    public final void refreshBadge() {
        if (permissionRequest == null) {
            permissionRequest = new PermissionRequest((Activity) getContext());
        }
        if (!permissionRequest.isGranted(Manifest.permission.READ_CONTACTS)) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                long badgeViewNum = CustomerDBManager.getInstance().getBadgeViewNum(getContext());
                String text;
                if(badgeViewNum <= 99){
                    text = badgeViewNum > 0 ? String.valueOf(badgeViewNum) : "";
                }else{
                    text = "99+";
                }
                emitter.onNext(text);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String number) {
                if(TextUtils.isEmpty(number)){
                    badgeView.setVisibility(View.INVISIBLE);
                }else {
                    badgeView.setText(number);
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shared by scrollToSection and ScrollRestoreListener; -1 means no target has been set yet.
     */
    public boolean scrollPending = false;
    public int scrollTarget = -1;
    /**
     * 列表未滚到顶部时禁用下拉刷新
     */
    public void setupScrollListener() {
        if (recyclerView == null) {
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.canScrollVertically(-1)) {
                    refreshView.setEnabled(false);
                }
                else {
                    refreshView.setEnabled(true);
                }
            }
        });
    }

    public final void setupClicks() {
        // throttleFirst passes the first tap and drops further taps within 500 ms, so one burst of
        // taps opens the screen once.
        RxView.clicks(newCustomerView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(arg -> onAddClicked(arg));
        RxView.clicks(importCustomerView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(arg -> onImportClicked(arg));
    }

    public final void bindViews() {
        progressBar = (EBTProgress) rootView.findViewById(R.id.progress);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_empty);
        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        newCustomerView = rootView.findViewById(R.id.customer_new);
        importCustomerView = rootView.findViewById(R.id.customer_import);
        refreshView = (PullToRefreshView) rootView.findViewById(R.id.swipe_layout);
        badgeView = (BadgeView) rootView.findViewById(R.id.badge_view);
        // The two entry rows use the same 500 ms throttle as the add and import buttons.
        RxView.clicks(rootView.findViewById(R.id.rl_item_view_30)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(arg -> openActiveActivity(arg));
        RxView.clicks(rootView.findViewById(R.id.rl_item_view_policy)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(arg -> openPolicyActivity(arg));
    }

    /**
     * 解析客户列表
     */
    public final void setCustomerList(CustomerListJson customerListJson) {
        // A null response is ignored; a response with null data reaches updateCustomers, which
        // shows an empty list.
        if (customerListJson == null) {
            return;
        }

        updateCustomers(customerListJson.data);
    }

    public final void updateCustomers(List<CustomerSimple> simpleCustomers) {
        List<CustomerModelNew> sortedCustomers = null;
        // A null input clears the list instead of keeping old rows.
        if (simpleCustomers == null) {
            sortedCustomers = new ArrayList<>();
        }
        else {
            sortedCustomers = CustomerSorter.sort(simpleCustomers);
        }

        // Refilled in place, because the adapter reads this same list.
        customers.clear();
        customers.addAll(sortedCustomers);

        List<String> listUuid = new ArrayList<>();
        for (CustomerModelNew cmn : customers) {
            listUuid.add(cmn.getCustomerUuid());
        }
        // The store receives the uuids in the sorted display order.
        CustomerUuidStore.getInstance().saveUuids(listUuid);

        // Both derived values must be reset here, because cached section positions refer to the
        // previous order.
        itemCount = customers.size();
        sectionCache.clear();

        if (adapter == null) {
            adapter = new CustomerAdapter(customers);
            recyclerView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }

        // Called after every refill, whether the data came from the network or the database.
        if (loadCallback != null) {
            loadCallback.onCustomersLoaded(customers);
        }
    }

    /**
     * onLoadStart comes from loadCustomers once the login check passes, onLoadEnd on network
     * failure paths, and onCustomersLoaded after each list refill.
     */
    public interface LoadCallback {
        void onLoadStart();
        void onLoadEnd();

        void onCustomersLoaded(List<CustomerModelNew> customers);
    }
    /**
     * 显示进度
     */
    public final void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the empty view; false shows it with the no-customer text and image.
     */
    public final void setEmptyState(View view, boolean hasEmpty) {
        if (hasEmpty) {
            emptyView.setVisibility(View.GONE);
        }
        else {
            emptyText.setText("没有客户哦");
            emptyImage.setImageResource(R.drawable.ic_no_customer);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false and shows the no-network state when offline; returns true and leaves the views
     * untouched when online.
     */
    public final boolean showNetworkState(View view) {
        if (!ErrorHandler.isNetworkAvailable(getContext())) {
            emptyText.setText(R.string.customer_no_network);
            emptyImage.setImageResource(R.drawable.ic_no_network);
            emptyView.setVisibility(View.VISIBLE);
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so the subscribers below receive events only then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Posted before unregistering, so other listeners learn that this view has left the
        // window.
        EventBus.getDefault().post(new EventCustomerMainContentViewDetach());
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Customer event) {
        showErrors = false;
        setLoadCallbackAndReload(loadCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCustomerRefresh event) {
        showErrors = false;
        setLoadCallbackAndReload(loadCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCustomerListRefreshOnly event) {
        showErrors = false;
        setLoadCallbackAndReload(loadCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        showErrors = false;
        setLoadCallbackAndReload(loadCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        showErrors = false;
        startRefreshing();
        loadCustomers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRefreshBadge event) {
        // Skipped until bindViews has set badgeView.
        if (badgeView != null) {
            refreshBadge();
        }
    }

    public final void startRefreshing() {
        if (refreshView != null) {
        refreshView.setRefreshing(true);
        }
    }

    public final void stopRefreshing() {
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    public void setBaseRxFragment(BaseRxFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Order: store the callback, show progress, load, then check the contacts permission, which
     * may show the dialog or refresh the badge.
     */
    public void setLoadCallbackAndReload(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        showProgress();
        loadCustomers();
        checkContactsPermission();
    }

    public final void showToast(String message) {
        // Uses the application context so the toast does not keep a reference to the Activity.
        if (showErrors) {
            Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void saveCustomersToDb(final CustomerListJson customerListJson) {
        if (customerListJson == null) {
            return;
        }
        // The clear and then the save run in order on a plain background thread, so a network load
        // fully replaces the table with its data.
        new Thread() {
            public void run() {
                CustomerDBManager.getInstance().clearTable(getContext().getApplicationContext(), "customer_simple");
                CustomerDBManager.getInstance().saveSimpleCustomers(getContext().getApplicationContext(), customerListJson.data);
            }
        }.start();
    }

    /**
     * One row per entry of the shared customers list, so notifyDataSetChanged after a refill is
     * enough.
     */
    public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<CustomerModelNew> items;

        public CustomerAdapter(List<CustomerModelNew> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size() + 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Relies on each factory view's getView returning a View that is also a
            // CustomerItemView.
            CustomerItemView customerItemView = (CustomerItemView) holder.itemView;
            if (position - 0 >= 0) {
                customerItemView.bind(items.get(position - 0));
                // Only the first row of a section gets a title. Example with sort keys A, A, B:
                // row 2 resolves to B's section, whose first position is 2, so it shows B; row 1
                // resolves to A's section, which starts at 0, so its title is cleared. A key with
                // no match yields -1, which maps to position 0, and is clamped to 0 before the
                // lookup.
                int section = getSectionForPosition(position - 0);
                if (getSectionPosition(section) + 0 == position) {
                    if (section < 0) {
                        section = 0;
                    }
                    else if (section >= 27) {
                        section = 26;
                    }
                    customerItemView.setSectionTitle(String.valueOf(SortIndex.keys[section]));
                }
                else {
                    customerItemView.setSectionTitle(null);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(itemViewFactory.createView(viewType).getView());
        }

        /**
         * Positions are never negative, so every row gets type 1.
         */
        @Override
        public int getItemViewType(int position) {
            if (position - 0 < 0) {
                return 0;
            }
            else {
                return 1;
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Maps a section index to its first row; it is cleared wherever customers is refilled.
     */
    public HashMap<Integer, Integer> sectionCache = new HashMap<>();

    /**
     * 返回分组中第一个客户的位置
     */
    public int getSectionPosition(int section) {
        // Indices outside 0 to 26 are not searched: 27 or more returns 26 and negatives return 0.
        if (section >= 27) {
            return 26;
        }
        else if (section < 0) {
            return 0;
        }
        else {
            if (sectionCache.containsKey(section)) {
                return sectionCache.get(section);
            }

            char chSection = SortIndex.keys[section];
            // Linear scan for the first customer whose key character is at or past the section's
            // key. This is the section's start only when customers is ordered by that character. A
            // miss returns -1 and is not cached.
            for (int i = 0; i < itemCount; i++) {
                if (customers.get(i).sortKeyChar.charAt(0) >= chSection) {
                    sectionCache.put(section, i);
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 返回客户所在的分组
     */
    public int getSectionForPosition(int position) {
        // Maps a row to the index of the SortIndex.keys entry, among indices 0 to 26, that exactly
        // equals the first character of its sort key. It returns -1 for rows past itemCount or
        // when nothing matches.
        if (position >= itemCount) {
            return -1;
        }
        else {
            char firstLetter = customers.get(position).sortKeyChar.charAt(0);

            for (int i = 0; i < 27; i++) {
                if (firstLetter == SortIndex.keys[i]) {
                    return i;
                }
            }

            return -1;
        }
    }

}
