package com.app.core.customer.util;

import com.calvivik.m.customer.entity.CustomerSimple;
import com.calvivik.m.customer.model.CustomerModelNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.shared.core.customer.sort.SortKeyHelper;
import app.shared.core.util.StringUtils;

/**
 * The list's customers in section order. The sort key is the customer's own, else its name's
 * initial letters (namePrefix), else its name; its section letter ('#', 'A'..'Z') comes from the
 * key, so rows read back from SQLite, which keep no key, sort the same way.
 */
public class CustomerSorter {
    public static List<CustomerModelNew> sort(List<CustomerSimple> simples) {
        List<CustomerModelNew> models = new ArrayList<>();
        for (CustomerSimple s : simples) {
            String key = !StringUtils.isEmpty(s.sortKeyString) ? s.sortKeyString : !StringUtils.isEmpty(s.namePrefix) ? s.namePrefix : s.name;
            key = key == null ? "" : key.toUpperCase();
            String section = String.valueOf(SortKeyHelper.getSortKeyChar(key));
            models.add(new CustomerModelNew(s.customerId, s.portraitPath, s.name, section, key, s.tag, s.sex));
        }
        Collections.sort(models, (a, b) -> {
            int bySection = a.sortKeyChar.compareTo(b.sortKeyChar);
            int byKey = bySection != 0 ? bySection : a.sortKeyString.compareTo(b.sortKeyString);
            return byKey != 0 || a.name == null || b.name == null ? byKey : a.name.compareTo(b.name);
        });
        return models;
    }
}
