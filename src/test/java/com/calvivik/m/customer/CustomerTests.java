package com.calvivik.m.customer;

import com.calvivik.m.Await;
import android.app.Activity;

import com.calvivik.m.customer.db.InteractionUtil;
import com.calvivik.m.data.DatabaseManager;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the customer tests share: a fresh database per test, and waiting for requests. */
final class CustomerTests {
    /** Forgets the database of an earlier test (the singletons outlive Robolectric's app). */
    static void freshDatabase() throws Exception {
        for (Class<?> type : new Class<?>[]{DatabaseManager.class, InteractionUtil.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Await.until(condition);
        ShadowLooper.idleMainLooper();
    }

    static String next(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
