/*
 * Builds an InsuranceView holding four product cells through add, then checks what
 * ExemptViewSearcher finds in it: the cells that exempt a given product, the one exempting for the
 * applicant, all exempting cells, all product data and the last cell. add appends each cell to the
 * view's container, so the lists the searcher returns follow the order of the add calls.
 */
package com.calvivik.m.proposal_v2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calvivik.m.proposal_v2.bean.InsuranceEntity;
import com.calvivik.m.proposal_v2.exempt_rule.ExemptViewSearcher;
import com.calvivik.m.proposal_v2.ui.view.InsuranceView;
import com.calvivik.m.proposal_v2.widget.view.InsuranceCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExemptSearchTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InsuranceView view = new InsuranceView(activity);

    private InsuranceCellView add(String planCode, int isMain, String exemptPerson, String... exempts) {
        InsuranceEntity product = new InsuranceEntity();
        product.planCode = planCode;
        product.isMain = isMain;
        // The risk type follows from exemptPerson: null gives 1, any named person gives 2, so only
        // E1 and E2 below count as exempting riders.
        product.riskType = exemptPerson == null ? 1 : 2;
        product.exemptPerson = exemptPerson;
        // With no trailing arguments, exemptProduct becomes an empty list rather than null.
        product.exemptProduct = Arrays.asList(exempts);
        InsuranceCellView cell = new InsuranceCellView(activity, product);
        view.getContainer().addView(cell);
        return cell;
    }

    @Test
    public void theSearchFindsTheRidersThatExemptAProduct() {
        InsuranceCellView main = add("P1", 1, null);
        InsuranceCellView rider = add("R1", 0, null);
        // E1 also lists "*", yet the next assertions show that R1 is matched by E2 alone, so "*"
        // does not make E1 exempt R1 in the searcher's result.
        InsuranceCellView applicantExempt = add("E1", 0, "Applicant", "P1", "*");
        InsuranceCellView insuredExempt = add("E2", 0, "Insured", "R1");
        ExemptViewSearcher searcher = new ExemptViewSearcher(view);

        assertEquals(Arrays.asList(applicantExempt), searcher.getExemptViews(main.getData()));
        assertEquals(Arrays.asList(insuredExempt), searcher.getExemptViews(rider.getData()));
        assertEquals(Arrays.asList(applicantExempt), searcher.getExemptViewsForApplicant());
        // Both exempting cells are returned, in container order.
        assertEquals(Arrays.asList(applicantExempt, insuredExempt), searcher.getAllExemptViews());
        // All four cells count here, including the main product and the plain rider.
        assertEquals(4, searcher.getAllProductsData().size());
        assertEquals(insuredExempt, searcher.getLastCellView());
    }
}
