/*
 * Tests the policy wiki's plain data classes directly, with no screens involved. ProductInfo is
 * checked for version tracking, conversion to ProductDatainfo with its company, first letter,
 * filter matching and sort order. WikiSearchInfo is checked for joining checked items into a
 * display name and a "|"-separated value, and for its age range. ExplainContent is checked for
 * reading named explanations from an XML file written into the app's files directory.
 */
package com.calvivik.m.data.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvivik.m.data.bean.clause.ExplainContent;
import com.calvivik.m.data.middle.ProductDatainfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The policy wiki's product record, filter criterion and clause explanations. */
@RunWith(RobolectricTestRunner.class)
public class WikiModelsTest {

    @Test
    public void productRecordVersionsSortFilterAndIdentity() {
        ProductInfo product = product(1001, "平安福终身寿险", 5, "2");
        product.ProductVersion = 3;
        // With ProductVersion set above the initial state the product reports a new version;
        // setNoNewVersion clears it.
        assertTrue(product.hasNewVersion());
        product.setNoNewVersion();
        assertFalse(product.hasNewVersion());

        CompanyInfo company = new CompanyInfo();
        company.Id = 7;
        company.Name = "平安人寿";
        product.CompanyId = 7;
        product.setCompanyInfo(company);
        // getInfo copies the ids into ProductDatainfo, attaches the company as compInfo, and
        // carries ResourceVersion (5) over as LocalResourceVersion.
        ProductDatainfo info = product.getInfo();
        assertEquals(1001, info.ProductId);
        assertEquals(7, info.CompanyId);
        assertEquals(7, info.compInfo.CompanyId);
        assertEquals(5, info.LocalResourceVersion);

        // The name starts with a Chinese character, yet the expected first letter is "P".
        assertEquals("P", product.getFirstLetter());
        // The second argument lists alternatives separated by "|": "2|5" matches, "3|5" does not,
        // and an empty string imposes no condition.
        assertTrue(product.isSatisfy("1,2", "2|5"));
        assertFalse(product.isSatisfy("1,2", "3|5"));
        assertTrue(product.isSatisfy("1,2", ""));

        // Products with resources first, by ListOrder; the others keep their order.
        ProductInfo plain1 = product(1, "a", 0, null), plain2 = product(2, "b", 0, null);
        // Products 3 and 1001 have resources with ListOrder "1" and "2"; the two plain ones have
        // neither.
        List<ProductInfo> list = new ArrayList<>(Arrays.asList(plain1, product, plain2, product(3, "c", 4, "1")));
        Collections.sort(list);
        // Resource-carrying products come first in ListOrder order (3, then 1001), and the plain
        // products 1 and 2 keep their input order.
        assertEquals(Arrays.asList(3, 1001, 1, 2), Arrays.asList(list.get(0).Id, list.get(1).Id, list.get(2).Id, list.get(3).Id));
    }

    @Test
    public void searchCriterionJoinsCheckedItemsAndAgeRange() {
        WikiSearchInfo criterion = new WikiSearchInfo();
        criterion.FieldName = WikiSearchInfo.FIELD_PAYMENTPERIOD;
        criterion.getItems().add(item(1, "趸交", 1));
        criterion.getItems().add(item(2, "10年交", 10));
        criterion.getItems().add(item(3, "20年交", 20));
        // Toggling items 0 and 2 checks them. The name joins them with "、" in item order, and the
        // value joins their FieldValues (1 and 20) with "|".
        criterion.toogleCheckedItem(criterion.getItems().get(0));
        criterion.toogleCheckedItem(criterion.getItems().get(2));
        assertEquals("趸交、20年交", criterion.getCheckedName());
        assertEquals("1|20", criterion.getCheckedValue());
        // Single selection replaces the earlier checks, leaving only the 10-year item's value.
        criterion.setSingleSelectedItem(criterion.getItems().get(1));
        assertEquals("10", criterion.getCheckedValue());

        criterion.FieldName = WikiSearchInfo.FIELD_AGE;
        // An empty upper bound becomes 100, giving a displayed range of 18岁 to 100岁. getExtraValue
        // returns the bare numbers without the 岁 suffix.
        criterion.setExtraValue("18岁", "");
        assertEquals("18岁~100岁", criterion.getCheckedName());
        assertArrayEquals(new String[]{"18", "100"}, criterion.getExtraValue());
    }

    @Test
    public void clauseExplanationsAreReadFromTheXml() throws Exception {
        File xml = new File(RuntimeEnvironment.getApplication().getFilesDir(), "explain.xml");
        Files.write(xml.toPath(), ("<explains><explain name=\"犹豫期\">签收后15日内可退保</explain>"
                + "<group><explain name=\"等待期\">90日</explain></group></explains>").getBytes(StandardCharsets.UTF_8));
        // Explanations nested in a group are collected too, in document order, after the top-level
        // one.
        List<ExplainContent> contents = ExplainContent.get(xml.getPath());
        assertEquals(2, contents.size());
        assertEquals("犹豫期", contents.get(0).Name);
        assertEquals("签收后15日内可退保", contents.get(0).Description);
        assertEquals("等待期", contents.get(1).Name);
        // A path with no file yields an empty list rather than an exception.
        assertTrue(ExplainContent.get(xml.getPath() + ".missing").isEmpty());
    }

    private static ProductInfo product(int id, String name, int resourceVersion, String listOrder) {
        ProductInfo product = new ProductInfo();
        product.Id = id;
        product.Name = name;
        product.ResourceVersion = resourceVersion;
        product.ListOrder = listOrder;
        return product;
    }

    private static WikiSearchItemInfo item(int id, String name, int value) {
        WikiSearchItemInfo item = new WikiSearchItemInfo();
        item.Id = id;
        item.Name = name;
        item.FieldValue = value;
        return item;
    }
}
