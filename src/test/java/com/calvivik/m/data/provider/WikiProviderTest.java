/*
 * Runs WikiProvider under Robolectric against the app's own database. Saved quick customers are
 * read back newest first, up to a limit. Saves with the same age, sex and pro collapse into one
 * entry. getRisksById returns only the cProduct rows of the given CompanyId that have d_isMajor
 * set to 1, read into RiskBean id, name and short name.
 */
package com.calvivik.m.data.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.calvivik.m.customer.entity.RiskBean;
import com.calvivik.m.data.DatabaseManager;
import com.calvivik.m.data.bean.CommonCustomer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The policy wiki's quick customers and a company's main products, kept in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class WikiProviderTest {

    @Test
    public void quickCustomersAreSavedAndListedNewestFirstWithoutRepeats() {
        WikiProvider provider = new WikiProvider(RuntimeEnvironment.getApplication());
        provider.saveCommonCustomer(customer(30, 0, 1, 1000L));
        provider.saveCommonCustomer(customer(45, 1, 3, 2000L));
        // This has the same age, sex and pro as the previous save but a later time and a different
        // uuid. It does not add a separate customer, as the count of 3 below shows.
        provider.saveCommonCustomer(customer(45, 1, 3, 2500L));
        provider.saveCommonCustomer(customer(8, 1, 1, 3000L));

        // With a limit of 2 over times 3000, 2000/2500 and 1000, the 8-year-old comes first and
        // the 45-year-old second.
        List<CommonCustomer> recent = provider.getCommonCustomerList(2);
        assertEquals(2, recent.size());
        assertEquals(8, (int) recent.get(0).age);
        assertEquals(45, (int) recent.get(1).age);
        assertEquals(3, (int) recent.get(1).pro);
        // Four saves, but only three distinct customers.
        assertEquals(3, provider.getCommonCustomerList(10).size());
    }

    @Test
    public void mainProductsOfACompany() {
        WikiProvider provider = new WikiProvider(RuntimeEnvironment.getApplication());
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Rows are written straight into cProduct through DatabaseManager, so only the provider's
        // read path is under test.
        db.insert("cProduct", null, product(11, "平安福终身寿险", "平安福", 7, 1));
        db.insert("cProduct", null, product(12, "附加意外伤害保险", "附加意外", 7, 0));
        db.insert("cProduct", null, product(13, "国寿福终身寿险", "国寿福", 8, 1));

        // Company 7 has two rows, but the one with d_isMajor 0 is left out. Company 8's row never
        // matches. The company id is passed as a string.
        List<RiskBean> risks = provider.getRisksById("7");
        assertEquals(1, risks.size());
        // The integer Id column comes back as text.
        assertEquals("11", risks.get(0).getId());
        assertEquals("平安福终身寿险", risks.get(0).getName());
        assertEquals("平安福", risks.get(0).getShortName());
    }

    private static CommonCustomer customer(int age, int sex, int pro, long updateTime) {
        CommonCustomer customer = new CommonCustomer();
        customer.age = age;
        customer.sex = sex;
        customer.pro = pro;
        customer.updateTime = updateTime;
        // The uuid is built from the update time, so each save carries a different one.
        customer.uuid = "c" + updateTime;
        return customer;
    }

    /**
     * The keys are the cProduct column names that the provider reads.
     */
    private static ContentValues product(int id, String name, String shortName, int companyId, int major) {
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("ProductName", name);
        values.put("ShortName", shortName);
        values.put("CompanyId", companyId);
        values.put("d_isMajor", major);
        return values;
    }
}
