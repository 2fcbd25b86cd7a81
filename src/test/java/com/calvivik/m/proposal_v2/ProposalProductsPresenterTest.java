/*
 * Runs ProposalProductsPresenter against the backend through PickerView, a fake of the contract's
 * view that records whatever the presenter pushes into it, and also through the real list and
 * picker screens. startAndWait starts the presenter and waits until cancelProgress has been
 * called, which is how the fake counts an answer. companyType stores a changed company category
 * for the signed-in user before a start. The tests cover three cases: type 1 taking the first
 * brand once, other types showing the selected brand or else the common risks, and a brand without
 * access.
 */
package com.calvivik.m.proposal_v2;

import com.calvivik.m.Await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import com.calvivik.m.AppContext;
import com.calvivik.m.TestBackend;
import com.calvivik.m.data.bean.UserInfo;
import com.calvivik.m.proposal_v2.dao.request.ParamGetRisks;
import com.calvivik.m.proposal_v2.dao.response.ResponseBrand;
import com.calvivik.m.proposal_v2.dao.response.ResponseMain;
import com.calvivik.m.proposal_v2.mvp.contract.ProposalProductsContract;
import com.calvivik.m.proposal_v2.mvp.presenter.ProposalProductsPresenter;
import com.calvivik.m.proposal_v2.ui.ActProposalList;
import com.calvivik.m.proposal_v2.ui.ActProposalProducts;
import com.calvivik.m.proposal_v2.ui.ProposalProductsFragment;

import java.util.List;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The proposal's product picker: which products it shows for the agent's company type. */
@RunWith(RobolectricTestRunner.class)
public class ProposalProductsPresenterTest {
    private Backend backend;
    private final PickerView view = new PickerView();
    private ProposalProductsPresenter presenter;

    /** The picker screen as the presenter sees it. */
    static class PickerView implements ProposalProductsContract.View {
        /**
         * The argument starts out non-null; one test sets it to null to check that the presenter
         * still loads.
         */
        ParamGetRisks argument = new ParamGetRisks();
        ResponseBrand brand;
        List<ResponseMain> products;
        boolean[] empty;
        String toast;
        /**
         * Counts cancelProgress calls, which startAndWait uses as the sign that an answer has
         * arrived.
         */
        int answers;

        public ParamGetRisks getArgument() { return argument; }
        public ResponseBrand getBrandSelect() { return brand; }
        public void showProgress() { }
        public void cancelProgress() { answers++; }
        public void setEmptyView(boolean isEmpty) { }
        /**
         * The three flags are kept in the order noData, noAccess, failed, which is the order the
         * assertions compare them in.
         */
        public void showEmpty(boolean noData, boolean noAccess, boolean failed) { empty = new boolean[]{noData, noAccess, failed}; }
        public void bindData(List<ResponseMain> data) { products = data; }
        public void showToast(String message) { toast = message; }
        public boolean isDestroyed() { return false; }
    }

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn();
        Answer.api();
        presenter = new ProposalProductsPresenter(RuntimeEnvironment.getApplication(), view);
    }

    private void startAndWait() throws InterruptedException {
        // The count is taken before start, so a change can only come from this start's answer and
        // not from an earlier one.
        int before = view.answers;
        presenter.start();
        Await.until(() -> view.answers != before);
    }

    /** The signed-in agent's company of another type than 1. */
    private static void companyType(int category) {
        UserInfo user = AppContext.getUserInfo();
        // The change is saved back through AppContext, so later reads of the user info see the new
        // category.
        user.getCompanyInfo().setCategory(category);
        AppContext.saveUserInfo(user);
    }

    @Test
    public void theProposalListsNewActionShowsThePickersProducts() throws Exception {
        ActProposalList list = Robolectric.buildActivity(ActProposalList.class).setup().get();
        // The Menu.FIRST item starts the picker screen. Its intent is kept so that a second screen
        // can be opened from it after the category changes.
        shadowOf(list).clickMenuItem(Menu.FIRST);
        Intent next = shadowOf(list).getNextStartedActivity();
        ListView rows = pickerRows(next);
        // Each row shows the product name followed by the brand name in full-width parentheses.
        assertEquals("安信福寿年金保险（安信人寿）", rows.getAdapter().getItem(0));
        assertEquals(2, rows.getAdapter().getCount());
        // Another company type, no brand passed: the common risks.
        companyType(2);
        // Reusing the same intent, which carries no brand, yields the three common risks once the
        // category is 2.
        assertEquals(3, pickerRows(next).getAdapter().getCount());
    }

    /** The picker screen opened by the intent, once its products are bound. */
    private static ListView pickerRows(Intent intent) throws Exception {
        ActProposalProducts screen = Robolectric.buildActivity(ActProposalProducts.class, intent).setup().get();
        // The test assumes the product fragment is the first one in the screen's fragment manager.
        ListView rows = ((ProposalProductsFragment) screen.getSupportFragmentManager().getFragments().get(0)).listView;
        // The adapter is set only after the products are bound, which waits for the backend's
        // answer.
        Await.until(() -> rows.getAdapter() != null);
        return rows;
    }

    @Test
    public void companyTypeOneTakesTheFirstBrandOnceAndKeepsIt() throws Exception {
        startAndWait();
        assertEquals("安信福寿年金保险", view.products.get(0).productName);
        assertEquals(2, view.products.size());
        // The request count is taken after the first load. An unchanged count after the second
        // start shows that the brand and products are kept instead of fetched again.
        int calls = backend.log.size();
        presenter.start();
        assertEquals(calls, backend.log.size());
    }

    @Test
    public void otherTypesShowTheSelectedBrandOrElseTheCommonRisks() throws Exception {
        companyType(2);
        view.brand = new ResponseBrand();
        view.brand.brandId = 102;
        startAndWait();
        assertEquals("华泰定期寿险", view.products.get(0).productName);
        assertEquals(1, view.products.size());

        view.brand = null;
        view.products = null;
        startAndWait();
        assertEquals(3, view.products.size());
        // With no brand selected, the argument's pageSize reads "10" after the start.
        assertEquals("10", view.argument.pageSize);

        // Even with a null argument, the presenter still loads the three common risks.
        view.argument = null;
        view.products = null;
        startAndWait();
        assertEquals(3, view.products.size());
    }

    @Test
    public void aBrandWithoutAccessShowsItsOwnEmptyState() throws Exception {
        companyType(2);
        view.brand = new ResponseBrand();
        view.brand.brandId = 999;
        startAndWait();
        // Brand 999 sets only the noAccess flag, shows its toast and never binds any products.
        assertArrayEquals(new boolean[]{false, true, false}, view.empty);
        assertEquals("暂未开通该品牌", view.toast);
        assertNull(view.products);
    }
}
