/*
 * Drives the dialogs that PickerHelper opens: the career list sheet, the age wheel, the product
 * sheet and the calculator web sheet. Each test opens one on the activity or its fragment manager
 * and then digs the widgets out of the dialog's views. chosen collects what the callbacks hand
 * back, so the test can compare it afterwards. The main looper is idled so that fragment commits
 * and posted work have run before any view is read.
 */
package com.calvivik.m.proposal_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvivik.m.proposal_v2.adapter.ProductInProposalAdapter;
import com.calvivik.m.proposal_v2.bean.ArgProductOption;
import com.calvivik.m.proposal_v2.bean.InsuranceCalculator;
import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.bean.InsuranceOption;
import com.calvivik.m.proposal_v2.helper.PickerHelper;
import com.calvivik.m.proposal_v2.widget.dialog.EBTBottomListDialog;
import com.calvivik.m.proposal_v2.widget.dialog.EBTBottomWebDialog;
import com.calvivik.m.widget.WheelPickerDialog;
import com.chenganda.cms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> chosen = new ArrayList<>();

    private RecyclerView listOf(android.support.v4.app.Fragment dialog) {
        // Dialog fragments are committed asynchronously, so the looper has to run first; otherwise
        // getView returns null.
        ShadowLooper.idleMainLooper();
        // This relies on the list being the first child of bottom_dialog_content.
        return (RecyclerView) ((android.view.ViewGroup) dialog.getView().findViewById(R.id.bottom_dialog_content)).getChildAt(0);
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when the tree
     * has none.
     */
    private static NumberPicker wheelIn(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        // The instanceof check sits in the loop condition, so a leaf view that is not a ViewGroup
        // ends the loop at once.
        for (int index = 0; view instanceof android.view.ViewGroup && index < ((android.view.ViewGroup) view).getChildCount(); index++) {
            NumberPicker wheel = wheelIn(((android.view.ViewGroup) view).getChildAt(index));
            if (wheel != null) return wheel;
        }
        return null;
    }

    @Test
    public void aCareerIsPickedAmongTheAllowedOnesWithTheDefaultChecked() {
        EBTBottomListDialog dialog = PickerHelper.pickCareer(manager, "三类", (label, code) -> chosen.add(label + code),
                new ArrayList<>(Arrays.asList(3, 5)));
        RecyclerView list = listOf(dialog);
        assertEquals(2, list.getAdapter().getItemCount());
        CheckedTextView third = (CheckedTextView) list.getChildAt(0);
        assertEquals("三类", third.getText().toString());
        assertTrue(third.isChecked());
        // A click on the second row hands the callback its label and code, which are joined here
        // as "五类5".
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("五类5"), chosen);
        // Dismissal happens on a later looper pass, so the looper must be idled before isAdded is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theAgeWheelHandsOnTheChosenAge() {
        // The callback gets a tag, an index and an item. After the wheel is moved to 45 the
        // expected record is "2:45:45", so the index and the item both equal the chosen age.
        WheelPickerDialog dialog = PickerHelper.chooseAge(activity, 30, (tag, index, item) -> chosen.add(tag + ":" + index + ":" + item));
        NumberPicker wheel = wheelIn(dialog.getWindow().getDecorView());
        assertEquals(30, wheel.getValue());
        wheel.setValue(45);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("2:45:45"), chosen);
    }

    @Test
    public void theProductSheetListsTheProposalsProducts() {
        InsuranceEntity main = new InsuranceEntity();
        main.productName = "安心重疾";
        main.isMain = 1;
        main.premium = new InsuranceOption("Premium", "3000", "3,000元");
        // The row's text is composed from the entity: "主险 " comes before the product name for a
        // main product, and "保费 " comes before the premium's display name.
        View row = listOf(PickerHelper.showProductsInProposalDialog(manager, new ProductInProposalAdapter(activity, Arrays.asList(main)))).getChildAt(0);
        assertEquals("主险 安心重疾", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("保费 3,000元", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void theCalculatorSheetCollectsThePagesFields() {
        ArgProductOption option = new ArgProductOption();
        option.productId = "1001";
        option.productName = "安心重疾";
        option.age = "30";
        option.premium = new InsuranceOption("Premium", "3000", "3000");
        EBTBottomWebDialog dialog = PickerHelper.showProposalCalculator(manager, option);
        InsuranceCalculator[] result = new InsuranceCalculator[1];
        dialog.setOnCalculateListener(calculator -> result[0] = calculator);
        // The 200 ms idle lets the sheet load its page before the WebView's last URL is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        WebView web = (WebView) ((android.view.ViewGroup) dialog.getView().findViewById(R.id.bottom_dialog_content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The product id and the age travel as plain query parameters, while the options go as
        // percent-encoded JSON, which is why the fieldName pair appears encoded.
        assertTrue(url, url.contains("productId=1001") && url.contains("age=30") && url.contains("%22fieldName%22%3A%22Premium%22"));

        // Confirm makes the sheet evaluate JS_GET_RESULT. The test then plays the page's side by
        // feeding a JSON array to the captured callback.
        dialog.getView().findViewById(R.id.bottom_dialog_confirm).performClick();
        assertEquals(EBTBottomWebDialog.JS_GET_RESULT, shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"fieldName\":\"Premium\",\"displayName\":\"\",\"value\":\"3520\"},"
                + "{\"fieldName\":\"CUnit\",\"displayName\":\"元\",\"value\":\"1\"}]");
        // The Premium entry's value lands in optPremium.displayName, and the CUnit entry's
        // displayName lands in optCUnit.
        assertEquals("3520", result[0].optPremium.displayName);
        assertEquals("元", result[0].optCUnit.displayName);
        // Of the two returned entries, only one ends up in mOptionList.
        assertEquals(1, result[0].mOptionList.size());
    }
}
