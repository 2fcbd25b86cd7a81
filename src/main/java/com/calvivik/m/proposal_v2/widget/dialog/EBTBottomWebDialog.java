/*
 * Premium calculator sheet. getInstance stores the ArgProductOption in the arguments, and
 * onCreateView loads the calculator URL built from it into a WebView with JavaScript and DOM
 * storage, registering NativeAPI under Constant.JSCallInstance. The confirm button asks
 * WebViewCallback to run getCalculateResult() with collect as the callback. collect parses the
 * reply as a JSON array and feeds each field to InsuranceCalculator.init in array order. Only on a
 * successful parse does the listener get the result and the sheet close; a JSON error is logged
 * and the sheet stays open.
 */
package com.calvivik.m.proposal_v2.widget.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvivik.m.proposal_v2.base.Constant;
import com.calvivik.m.proposal_v2.bean.ArgProductOption;
import com.calvivik.m.proposal_v2.bean.InsuranceCalculator;
import com.calvivik.m.proposal_v2.helper.NativeAPI;
import com.calvivik.m.proposal_v2.helper.WebViewCallback;
import com.calvivik.m.proposal_v2.helper.WebViewSetter;
import com.chenganda.cms.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.common.core.lib.util.AppLogger;

/**
 * The premium calculator sheet: the calculator page (Constant.PROPOSAL_CALCULATOR_WEB_URL) gets
 * the product, the insured person and the options JSON in its query. 确定 calls the page's
 * getCalculateResult(), whose fields [{fieldName, displayName, value}] are collected one by one
 * into an InsuranceCalculator for the listener.
 */
public class EBTBottomWebDialog extends BottomSheetDialogFragment {
    public interface OnCalculateListener {
        void onCalculate(InsuranceCalculator result);
    }

    private static final String ARG_PRODUCT_OPTION = "product-option";
    public static final String JS_GET_RESULT = "getCalculateResult()";

    private WebView mWebView;
    private OnCalculateListener mListener;

    /**
     * Stores the option in the arguments Bundle as a Serializable, so onCreateView can read it
     * back from there.
     */
    public static EBTBottomWebDialog getInstance(ArgProductOption option) {
        EBTBottomWebDialog dialog = new EBTBottomWebDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_PRODUCT_OPTION, option);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * appendQueryParameter percent-encodes each value, so the options JSON travels as a single
     * query value. isExemptRisk is sent as its String.valueOf text.
     */
    public static String calculatorUrl(ArgProductOption option) {
        return Uri.parse(Constant.PROPOSAL_CALCULATOR_WEB_URL).buildUpon()
                .appendQueryParameter("productId", option.productId)
                .appendQueryParameter("age", option.age)
                .appendQueryParameter("birthday", option.birthday)
                .appendQueryParameter("sex", option.sex)
                .appendQueryParameter("profession", option.profession)
                .appendQueryParameter("isExemptRisk", String.valueOf(option.isExemptRisk))
                .appendQueryParameter("options", option.createOptionsJson())
                .build().toString();
    }

    public void setOnCalculateListener(OnCalculateListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the arguments set by getInstance; an instance created without them has none to
        // read.
        ArgProductOption option = (ArgProductOption) getArguments().getSerializable(ARG_PRODUCT_OPTION);
        View root = inflater.inflate(R.layout.ebt_bottom_dialog, container, false);
        ((TextView) root.findViewById(R.id.bottom_dialog_title)).setText(option.productName);
        mWebView = new WebView(inflater.getContext());
        ((ViewGroup) root.findViewById(R.id.bottom_dialog_content)).addView(mWebView);
        new WebViewSetter().with(mWebView).supportJavaScript().enableDomStorage().encodingTextByUTF8()
                .setDefaultWebViewClient().loadUrl(calculatorUrl(option));
        new WebViewCallback().with(mWebView).addNativeInterface(new NativeAPI(), Constant.JSCallInstance);
        View confirm = root.findViewById(R.id.bottom_dialog_confirm);
        confirm.setVisibility(View.VISIBLE);
        // Each tap registers a new callback for getCalculateResult(). The result arrives later
        // through collect, not on this call.
        confirm.setOnClickListener(v -> new WebViewCallback().with(mWebView).addJsInterface(JS_GET_RESULT, this::collect));
        return root;
    }

    private void collect(String fieldsJson) {
        InsuranceCalculator calculator = new InsuranceCalculator();
        try {
            // String.valueOf turns a null reply into the text "null", which JSONArray rejects with
            // a JSONException, so a null reply ends in the catch.
            JSONArray fields = new JSONArray(String.valueOf(fieldsJson));
            for (int index = 0; index < fields.length(); index++) {
                JSONObject field = fields.getJSONObject(index);
                // optString gives "" for a missing key, so an incomplete field still reaches init.
                // For example, {"fieldName":"amount","value":"100"} calls init("amount", "",
                // "100").
                calculator.init(field.optString("fieldName"), field.optString("displayName"), field.optString("value"));
            }
        } catch (JSONException e) {
            AppLogger.logException(e);
            // Returning here skips both the listener and dismiss, so a bad reply leaves the sheet
            // open.
            return;
        }
        if (mListener != null) {
            mListener.onCalculate(calculator);
        }
        dismiss();
    }
}
