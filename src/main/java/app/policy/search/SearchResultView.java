/*
 * Search results list backed by SearchResultPresenter, with refresh off and no paging, loaded
 * through update with a keyword and sale status. The factory makes title, result, "more" and
 * proposal rows. A "more" tap opens the products or proposals screen with the stored keyword and
 * status. A proposal row either opens the proposal or, for import, fetches a policy URL under a
 * blocking progress dialog, opens it in WebBaseActivity and posts EventFinishAct.
 */
package app.policy.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.activity.WebBaseActivity;
import com.calvivik.m.commons.model.data.BaseDataResult;
import com.calvivik.m.data.bean.ProposalListItem;
import com.calvivik.m.data.rxModel.apibean.PolicyProposalItem;
import com.calvivik.m.data.rxModel.apibean.PolicyUrl;
import com.calvivik.m.policy.ActSearchProductsMore;
import com.calvivik.m.policy.ActSearchProposalMore;
import com.calvivik.m.policy.bean.EventFinishAct;
import com.calvivik.m.policy.view.SearchProposalItemView;
import com.calvivik.m.proposal_v2.utils.ProposalUtils;
import com.calvivik.m.proposal_v2.widget.dialog.EBTProgressDialog;

import app.core.base.ApiManager;
import app.main.core.ui.list.base.BaseItemView;
import app.main.core.ui.list.base.BaseListView;
import app.main.core.ui.list.base.ViewFactory;
import app.core.base.lib.helper.ErrorHandler;
import app.policy.presenter.SearchResultPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SearchResultView extends BaseListView<SearchResultPresenter> {

    /**
     * Both are set by update and passed on by startTargetActivity as the data and onSale extras;
     * null before the first update.
     */
    public String keyword;
    public String onSaleStatus;
    public EBTProgressDialog progressDialog;


    public SearchResultView(Context context) {
        this(context, null, 0);
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout.setRefreshNeeded(false);
        initProgressDialog();
    }

    @Override
    public View configEmptyView() {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_search_empty,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_empty);
        TextView textView = (TextView) view.findViewById(R.id.mession_empty);
        imageView.setBackgroundResource(R.drawable.ic_empty_product);
        textView.setText(R.string.product_search_null1);
        return view;
    }

    @Override
    public void loadNext() {

    }

    @Override
    public ViewFactory createViewFactory() {
        return viewType -> createItemView(viewType);
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(getContext(), this);
    }

    private BaseItemView createItemView(int viewType) {
        switch (viewType) {
            case 0:
                return new CommonTitleView(getContext());

            case 1:
                return new SearchResultItemView(getContext());

            case 2:
                SearchMoreView moreView = new SearchMoreView(getContext());
                moreView.setOnClickViewListener(new BaseItemView.OnClickViewListener() {
                    @Override
                    public void onClickView(View v, Object... args) {
                        // A tip containing 产品 opens the products screen and any other tip opens
                        // the proposals screen; a null first argument does nothing.
                        if (args != null && args[0] != null) {
                            String tip = (String) args[0];
                            if (tip != null && tip.contains("产品")) {
                                openActivity(SearchResultView.this, ActSearchProductsMore.class);
                            } else {
                                openActivity(SearchResultView.this, ActSearchProposalMore.class);
                            }
                        }
                    }
                });
                return moreView;


            case 3:
                SearchProposalItemView searchItemView = new SearchProposalItemView(getContext());
                searchItemView.setOnClickViewListener(itemClickListener);
                return searchItemView;
            default:
                // Unknown view types get no item view.
                return null;
        }
    }

    public static void openActivity(SearchResultView searchResultView,Class<?> cls) {
        searchResultView.startTargetActivity(cls);
    }

    /**
     * 子项点击事件
     */
    public BaseItemView.OnClickViewListener itemClickListener = new BaseItemView.OnClickViewListener() {

        @Override
        public void onClickView(View v, Object... args) {
            int id = v.getId();
            // ll_content opens the proposal; tv_import fetches its policy URL.
            if (id == R.id.ll_content) {
                gotoProposal(args);
            } else if (id == R.id.tv_import) {
                onImportClick(args);
            }
        }

        public final void onImportClick(Object[] args) {
            showProgress(true);
            // args[0] must be a PolicyProposalItem; its pickNum keys the URL request.
            PolicyProposalItem recordInfo = (PolicyProposalItem) args[0];
            ApiManager.getPolicyApi().getPolicyUrl(recordInfo.pickNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onPolicyUrlLoaded(result), throwable -> onPolicyUrlFailed(throwable));
        }

        private void onPolicyUrlLoaded(BaseDataResult<PolicyUrl> result) {
            showProgress(false);
            PolicyUrl policyUrl = result.getData();
            // The returned URL goes straight to openWebPage, which ignores an empty one.
            openWebPage(policyUrl.url);
        }

        private void onPolicyUrlFailed(Throwable e) {
            showProgress(false);
            e.printStackTrace();
            ErrorHandler.handleError(getContext(), e);
        }

        public final void openWebPage(String url) {
            // With an empty URL, nothing opens and no finish event is posted.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getContext(), WebBaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_type_title", "在线投单");
                bundle.putInt("web_type_fragment", 2);
                bundle.putBoolean("web_type_hide_toolbar", true);
                bundle.putString("web_type_link", url);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                EventBus.getDefault().post(new EventFinishAct());
            }
        }

        public final void gotoProposal(Object[] args) {
            PolicyProposalItem recordInfo = (PolicyProposalItem) args[0];
            // args[1] carries the applicant name as a String; the other fields come from the
            // record.
            String applicantName = (String) args[1];
            ProposalListItem item = new ProposalListItem();
            item.status = recordInfo.proposalStatus;
            item.pickNum = recordInfo.pickNum;
            item.applicantName = applicantName;
            item.proposalName = recordInfo.name;
            item.previewUrl = recordInfo.previewUrl;
            item.viewUrl = recordInfo.viewUrl;
            ProposalUtils.gotoItemFromProposalList(getContext(), item);
        }
    };

    /**
     * keyword goes under data and onSaleStatus under onSale, using whatever values update last
     * stored.
     */
    public final void startTargetActivity(Class<?> toActivity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("data", keyword);
        bundle.putString("onSale", onSaleStatus);
        intent.putExtras(bundle);
        intent.setClass(getContext(), toActivity);
        getContext().startActivity(intent);
    }

    /**
     * 加载dialog
     */
    @Override
    public void showProgress(boolean isShow) {
        // The user can't cancel the dialog, so every show needs a matching showProgress(false);
        // both URL callbacks provide it.
        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    public void initProgressDialog() {
        progressDialog = new EBTProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void update(Object... args) {
        super.update(args);
        // null args stop after the base update, leaving keyword, status and the loaded data as
        // they were.
        if (args ==null){
            return;
        }
        keyword = (String) args[0];
        onSaleStatus = (String) args[1];
        // The whole args array goes to the presenter.
        mPresenter.loadNew(args);
    }
}
