/*
 * Static shortcuts that build, configure and mostly show the pickers and dialogs of the proposal
 * screens. Wheel, date and progress dialogs take a Context and are shown at once. The bottom
 * dialogs are shown through the given FragmentManager under fixed tags. confirm and tip only build
 * their dialog and leave showing it to the caller. Every method returns its dialog so the caller
 * can keep or dismiss it.
 */
package com.calvivik.m.proposal_v2.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.calvivik.m.proposal_v2.adapter.ProductInProposalAdapter;
import com.calvivik.m.proposal_v2.adapter.InsuredProductsInProposalAdapter;
import com.calvivik.m.proposal_v2.bean.ArgProductOption;
import com.calvivik.m.proposal_v2.widget.dialog.EBTBottomAdapterDialog;
import com.calvivik.m.proposal_v2.widget.dialog.EBTBottomListDialog;
import com.calvivik.m.proposal_v2.widget.dialog.EBTBottomWebDialog;
import com.calvivik.m.proposal_v2.widget.dialog.EBTConfirmDialogWithTitle;
import com.calvivik.m.proposal_v2.widget.dialog.EBTProgressDialog;
import com.calvivik.m.proposal_v2.widget.dialog.EBTTipDialog;
import com.calvivik.m.utils.LabelCodes;
import com.calvivik.m.widget.WheelPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerHelper {
    /**
     * Built on the first chooseAge call and reused by every later call.
     */
    private static String[] displayAges;
    public static final int MAX_AGE = 120;

    private static final int TAG_AGE = 2;
    private static final int TAG_CAREER_CATEGORY = 0;
    private static final int TAG_EDUCATION_GRADING = 1;
    private static final int TAG_LEVEL = 3;

    public static WheelPickerDialog chooseAge(Context context, int defaultAge, WheelPickerDialog.OnPickListener listener){
        if(displayAges == null){
            // 121 entries cover ages 0 through 120 inclusive, the same top value as MAX_AGE. Index
            // i holds the text of i, so an age and its position coincide, e.g. index 30 holds
            // "30".
            displayAges = new String[121];
            for(int i=0;i<121;i++) displayAges[i] = String.valueOf(i);
        }
        WheelPickerDialog dialog = new WheelPickerDialog(context, "年龄",displayAges, defaultAge,
                TAG_AGE);
        dialog.setOnPickListener(listener);
        dialog.show();
        return dialog;
    }

    public static DatePickerDialog chooseBirthday(Context context, DatePickerDialog.OnDateSetListener listener){
        Calendar calendar = Calendar.getInstance();
        // Opens on today's date. Calendar.MONTH is zero-based, as DatePickerDialog expects, so
        // March is passed as 2.
        return chooseBirthday(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), listener);
    }

    public static DatePickerDialog chooseBirthday(Context context, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener listener){
        DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, dayOfMonth);
        dialog.show();
        return dialog;
    }

    /**
     * The dialog is returned unshown. Without a listener no positive button is set and
     * positiveText is ignored.
     */
    public static EBTConfirmDialogWithTitle confirm(String msg, String positiveText, View.OnClickListener listener){
        EBTConfirmDialogWithTitle dialog = new EBTConfirmDialogWithTitle();
        dialog.setMessage(msg);
        if(listener != null) {
            dialog.setPositiveButton(positiveText, listener);
        }
        return dialog;
    }

    public static EBTBottomListDialog pickAge(FragmentManager manager, boolean renew, int defaultAge,EBTBottomListDialog.OnSingleCheckListener listener, ArrayList<Integer> ages){
        // renew selects between LabelCodes.RENEWAL_AGES and LabelCodes.INSURABLE_AGES when the list is built.
        EBTBottomListDialog listDialog = EBTBottomListDialog.newInstance(renew?LabelCodes.RENEWAL_AGES:LabelCodes.INSURABLE_AGES, ages);
        listDialog.setTitle("选择年龄");
        // The default is matched as display text with the age unit appended, e.g. 30 becomes
        // "30岁".
        listDialog.setDefaultCheckValue(defaultAge + "岁");
        listDialog.addOnSingleCheckListener(listener);
        listDialog.show(manager, "AGE");
        return listDialog;
    }

    public static EBTBottomListDialog pickCareer(FragmentManager manager,String defaultCareerCategoryName, EBTBottomListDialog.OnSingleCheckListener listener, ArrayList<Integer> careerList){
        EBTBottomListDialog listDialog = EBTBottomListDialog.newInstance(LabelCodes.CAREER_CATEGORIES, careerList);
        listDialog.setTitle("选择职业类型");
        listDialog.setDefaultCheckValue(defaultCareerCategoryName);
        listDialog.addOnSingleCheckListener(listener);
        listDialog.show(manager, "CAREER");
        return listDialog;
    }

    public static EBTBottomListDialog pickRelation(FragmentManager manager, String defaultRelation, EBTBottomListDialog.OnSingleCheckListener listener, ArrayList<Integer> relations){
        EBTBottomListDialog listDialog = EBTBottomListDialog.newInstance(LabelCodes.RELATIONS, relations);
        listDialog.setTitle("投被保人关系");
        listDialog.setDefaultCheckValue(defaultRelation);
        listDialog.addOnSingleCheckListener(listener);
        listDialog.show(manager, "RELATION");
        return listDialog;
    }

    public static EBTBottomAdapterDialog showProductsInProposalDialog(FragmentManager manager, ProductInProposalAdapter adapter){
        // A null adapter throws at once instead of opening a list with no rows.
        if(adapter == null) throw new IllegalArgumentException("adapter is null, it's need not to open a dialog with no-data");
        EBTBottomAdapterDialog dialog = new EBTBottomAdapterDialog<>();
        dialog.setAdapter(adapter);
        dialog.setTitle("产品列表");
        // Both product-list dialogs are shown under this same fragment tag.
        dialog.show(manager, "products-dialog-in-proposal-making");
        return dialog;
    }

    public static EBTBottomAdapterDialog showInsuredProductsInProposalDialog(FragmentManager manager, InsuredProductsInProposalAdapter adapter){
        if(adapter == null) throw new IllegalArgumentException("adapter is null");
        EBTBottomAdapterDialog dialog = new EBTBottomAdapterDialog<>();
        dialog.setAdapter(adapter);
        dialog.setTitle("产品列表");
        dialog.show(manager, "products-dialog-in-proposal-making");
        return dialog;
    }

    public static EBTTipDialog tip(String message){
        // Returned unshown, like confirm.
        return new EBTTipDialog().setMessage(message);
    }

    public static EBTProgressDialog showProgress(Context context, String message){
        EBTProgressDialog dialog = new EBTProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    public static EBTBottomWebDialog showProposalCalculator(FragmentManager manager, ArgProductOption arguments){
        // The arguments go into the dialog's factory method before it is shown under its own tag.
        EBTBottomWebDialog dialog = EBTBottomWebDialog.getInstance(arguments);
        dialog.show(manager, "proposal-main-or-attach-calculator");
        return dialog;
    }

}
