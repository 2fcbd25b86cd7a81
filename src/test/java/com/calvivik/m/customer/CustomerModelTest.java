/*
 * Checks values derived on the customer models without a backend: the age and the sex, age and
 * category label on Customer, the phone picked from a contact list, and the address text built
 * from parts that carry codes.
 */
package com.calvivik.m.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calvivik.m.customer.entity.CustomerContact;
import com.calvivik.m.customer.entity.CustomerDetail;
import com.calvivik.m.data.entity.Customer;
import com.calvivik.m.data.entity.EntityCustomerAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

/** The customer models: age, label, portrait, phone and address text. */
@RunWith(RobolectricTestRunner.class)
public class CustomerModelTest {
    @Test
    public void ageComesFromTheValueElseTheBirthdayElseThirty() {
        Customer customer = new Customer();
        // A new customer has no sex, age or birthday set, and the label falls back to the default
        // sex, 30 and the unset category.
        assertEquals("女 | 30岁 | 未设定类", customer.getAgeAndCategoryCn());
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -40);
        // A birth date forty years and one day ago gives 40, because the birthday has already
        // passed this year.
        born.add(Calendar.DATE, -1);
        customer.setBirthday(born.getTime());
        customer.setSex(1);
        customer.setCareerCategory(3);
        assertEquals("男 | 40岁 | 三类", customer.getAgeAndCategoryCn());
        customer.setAge(25);
        assertEquals(25, customer.getAge());
        customer.setAge(-1);
        // A negative age is not used: getAge falls back to the 40 from the birthday.
        assertEquals(40, customer.getAge());
        assertNotNull(customer.getProfile(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aBirthdayCountsOnTheDayItselfInLeapYearsAndOthers() {
        Customer customer = new Customer();
        // A birth date exactly N years ago must give N, and one day later it must give N minus 1,
        // since that birthday is still to come; going back 1 to 4 years crosses a leap day
        // whatever today is.
        for (int years = 1; years <= 4; years++) {
            Calendar born = Calendar.getInstance();
            born.add(Calendar.YEAR, -years);
            customer.setBirthday(born.getTime());
            assertEquals(years, customer.getAge());
            born.add(Calendar.DATE, 1);
            customer.setBirthday(born.getTime());
            assertEquals(years - 1, customer.getAge());
        }
    }

    @Test
    public void thePhoneIsTheFirstContactOfTypeOneAndTheAddressDropsItsCodes() {
        CustomerContact email = new CustomerContact();
        email.setCtype(2);
        email.setCvalue("a@b.c");
        CustomerContact phone = new CustomerContact();
        phone.setCtype(1);
        phone.setCvalue("13900000001");
        CustomerDetail detail = new CustomerDetail();
        // The null entry and the type 2 entry are passed over; the first contact of type 1
        // supplies the phone.
        detail.setListCustomerContact(Arrays.asList(null, email, phone));
        assertEquals("13900000001", detail.getContactPhone());
        // Each region part drops its underscore and code, null parts and the postcode are left
        // out, and province, city and street are joined with no spaces.
        EntityCustomerAddress address = new EntityCustomerAddress("a1", null, "上海_31", "上海市_3101", null, "南京路1号", "200000");
        assertEquals("上海上海市南京路1号", address.toDetails());
    }
}
