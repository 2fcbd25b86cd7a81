/*
 * Robolectric tests for FeedbackActivity against the test backend, with the seed's first user
 * signed in before each test. They cover loading the question types, a valid submission reaching
 * the backend, each validation refusal in turn, and retrying a failed type load. The helpers open
 * the screen and wait for the type progress to hide. They address a type button by its index in a
 * three-column table. They submit by filling both fields and calling onClick, and return the
 * latest toast.
 */
package com.calvivik.m.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TableRow;
import android.widget.ToggleButton;

import backend.Backend;

import com.calvivik.m.Await;
import com.calvivik.m.TestBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private Backend backend;
    private FeedbackActivity feedback;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn();
    }

    private void open() throws InterruptedException {
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The progress view becoming GONE marks the type request as done, whether it loaded or
        // failed.
        Await.until(() -> feedback.typeProgress.getVisibility() == View.GONE);
    }

    private ToggleButton type(int index) {
        // Three buttons per row, so index 3 maps to row 3 / 3 = 1 and column 3 % 3 = 0.
        return (ToggleButton) ((TableRow) feedback.tableLayout.getChildAt(index / 3)).getChildAt(index % 3);
    }

    private String submit(String description, String phone) {
        feedback.etDescription.setText(description);
        feedback.etPhone.setText(phone);
        feedback.onClick(feedback.actionSubmit);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void typesLoadAndGoodSubmitReachesStandInAndShowsSuccess() throws Exception {
        open();
        // Two rows at three per row means four to six types, and index 3 is the first button of
        // the second row.
        assertEquals(2, feedback.tableLayout.getChildCount());
        assertEquals("其他", type(3).getText().toString());
        type(3).setChecked(true);
        // The description has spaces on both sides; the stored value below shows it is sent
        // trimmed.
        submit("  保费试算结果不对 ", "13800000001");
        Await.until(() -> feedback.successContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.content.getVisibility());
        JsonObject sent = backend.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        // questionType is sent as an array of the checked types' ids; 其他 carries id 4 in the seed.
        assertEquals("[4]", sent.get("questionType").toString());
        assertEquals("保费试算结果不对", sent.get("description").getAsString());
        assertEquals("13800000001", sent.get("connectTel").getAsString());
        // agentId comes from the signed-in session.
        assertEquals(1001, sent.get("agentId").getAsInt());
    }

    @Test
    public void missingOrBadFieldsAreRefusedInOrderAndNothingIsSent() throws Exception {
        open();
        // Each submit fixes one more field, so the refusals appear in order: type, description,
        // phone, phone format.
        assertEquals("请选择问题类型", submit("描述", "13800000001"));
        type(0).setChecked(true);
        type(1).setChecked(true);
        // Unchecking removes the id again, leaving only type 0 selected, as asserted below.
        type(1).setChecked(false);
        assertEquals("请填写问题描述", submit("   ", "13800000001"));
        assertEquals("请填写联系方式", submit("描述", " "));
        // Both a ten-digit number and one starting with 12 fail the phone format.
        assertEquals("手机格式不正确", submit("描述", "1380000000"));
        assertEquals("手机格式不正确", submit("描述", "12800000001"));
        assertEquals(1, feedback.selectedTypeIds.size());
        assertFalse(backend.log.contains("POST /bsns/common/feedback"));
    }

    @Test
    public void failedTypeLoadShowsRetryTextThatLoadsAgain() throws Exception {
        // Removing the key makes the type request fail; the key is put back before the retry tap.
        JsonElement types = backend.data().remove("feedbackTypes");
        open();
        assertEquals(View.VISIBLE, feedback.loadTypeFail.getVisibility());
        assertEquals(View.GONE, feedback.tableLayout.getVisibility());
        backend.data().add("feedbackTypes", types);
        feedback.onClick(feedback.loadTypeFail);
        Await.until(() -> feedback.tableLayout.getVisibility() == View.VISIBLE);
        assertEquals("功能异常", type(0).getText().toString());
    }
}
