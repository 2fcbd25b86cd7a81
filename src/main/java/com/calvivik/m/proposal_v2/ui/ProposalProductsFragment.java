/*
 * Shows the main products that ProposalProductsPresenter loads, one plain text row each with the
 * product name and the brand short name. The presenter gets the application context and this
 * fragment as its view, and it drives the progress bar, the empty text, the toasts and bindData
 * through the contract. The three views are looked up in onFragmentCreate from
 * frg_proposal_products, so every view callback relies on that having run first. The contract's
 * getters return fixed default person values and no brand.
 */
package com.calvivik.m.proposal_v2.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvivik.m.commons.mvp.MvpBaseFragment;
import com.calvivik.m.proposal_v2.base.Constant;
import com.calvivik.m.proposal_v2.dao.request.ParamGetRisks;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrand;
import com.calvivik.m.proposal_v2.dao.response.ResponseMain;
import com.calvivik.m.proposal_v2.mvp.contract.ProposalProductsContract;
import com.calvivik.m.proposal_v2.mvp.presenter.ProposalProductsPresenter;
import com.chenganda.cms.R;

import java.util.ArrayList;
import java.util.List;

import app.download.util.CommonUtils;

/**
 * Picks a proposal's main product: the products the presenter loads, one row each with its name
 * and brand. Its opener passes no insured person and no brand: the presenter's defaults apply.
 */
public class ProposalProductsFragment extends MvpBaseFragment<ProposalProductsPresenter> implements ProposalProductsContract.View {
    public ListView listView;
    public TextView emptyView;
    public ProgressBar progressBar;

    @Override
    public int setContentResource() {
        return R.layout.frg_proposal_products;
    }

    @Override
    public ProposalProductsPresenter createPresenter() {
        return new ProposalProductsPresenter(hostActivity.getApplicationContext(), this);
    }

    @Override
    public void onFragmentCreate() {
        listView = contentView.findViewById(R.id.product_list);
        emptyView = contentView.findViewById(R.id.product_empty);
        progressBar = contentView.findViewById(R.id.product_progress);
    }

    @Override
    public void onFragmentDestroy() {
    }

    /**
     * Makes a new ParamGetRisks on each call, filled from Constant's default age, sex and
     * profession.
     */
    @Override
    public ParamGetRisks getArgument() {
        // Nothing passed: the presenter's own defaults for the insured person.
        ParamGetRisks argument = new ParamGetRisks();
        argument.age = Constant.PROPOSAL_AGE_DEFAULT;
        argument.sex = Constant.PROPOSAL_SEX_DEFAULT;
        argument.profession = Constant.PROPOSAL_PROFESSION_DEFAULT;
        return argument;
    }

    @Override
    public ResponseBrand getBrandSelect() {
        // No brand is chosen here, so this returns null on every call.
        return null;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyView(boolean empty) {
        // Delegates with no access problem and no failure, so the text is the plain empty message
        // and it shows only while empty is true.
        showEmpty(empty, false, false);
    }

    @Override
    public void showEmpty(boolean noData, boolean noAccess, boolean failed) {
        // For the text, noAccess wins over failed, and failed wins over plain empty: (true, false,
        // true) shows the failed text. The view shows when any of the three flags is true.
        emptyView.setText(noAccess ? R.string.proposal_products_no_access
                : failed ? R.string.proposal_products_failed : R.string.proposal_products_empty);
        emptyView.setVisibility(noData || noAccess || failed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindData(List<ResponseMain> products) {
        List<String> rows = new ArrayList<>();
        for (ResponseMain product : products) {
            // Formats proposal_row with the product name, then the brand short name; row i comes
            // from products' item i.
            rows.add(getString(R.string.proposal_row, product.productName, product.brandShortName));
        }
        listView.setAdapter(new ArrayAdapter<>(hostActivity, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void showToast(String message) {
        CommonUtils.showShortToast(hostActivity, message);
    }

    @Override
    public boolean isDestroyed() {
        // Counts as destroyed once there is no host activity, or when the host activity itself is
        // destroyed.
        return hostActivity == null || hostActivity.isDestroyed();
    }
}
