/*
 * Models a selection control: numeric option values with display labels, a default and a selected
 * index, an auto-select formula and per-option enabled flags. fromJson fills it from JSON and
 * marks every option enabled. Callers then read the options as doubles, ints or strings and move
 * the selection with setSelectedIndex, which keeps the index inside the option list. toJson
 * serializes the whole state.
 */
package com.calvivik.m.data.middle.datatype;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * 控件参数类型
 */
public class EController implements IEDataType {

    /**
     * 是否可用
     */
    private int[] enabled;

    /**
     * 自动选择公式
     */
    private String autoSelLogic;

    /**
     * 默认选中项
     */
    private int defalutIndex;

    /**
     * 选中项索引
     */
    private int selectedIndex;

    /**
     * 可选项目
     */
    private double[] items;

    /**
     * 可选项目显示的内容
     */
    private String[] itemDisPlay;

    private String displayName;
    private int displayWeight;

    public EController() {

    }

    @Override
    public void fromJson(String json) {
        Gson gson = new Gson();
        // Parsing with getClass() builds an instance of the runtime class, so a subclass is read
        // with its own field set.
        EController ec = gson.fromJson(json, this.getClass());
        if (null != ec) {
            this.items = ec.getItems();
            // enabled is rebuilt from items rather than read from JSON, with one flag of 1 per
            // option. JSON without items leaves items null, and this line then throws.
            this.enabled = new int[this.items.length];
            for (int index = 0; index < this.enabled.length; index += 1) {
                this.enabled[index] = 1;
            }
            this.defalutIndex = ec.getDefalutIndex();
            this.selectedIndex = ec.getSelectedIndex();
            this.autoSelLogic = ec.getAutoSelLogic();
            this.itemDisPlay = ec.getItemDisPlay();
            this.displayName = ec.getDisplayName();
            this.displayWeight = ec.getDisplayWeight();
        }
    }

    public String getAutoSelLogic() {
        return autoSelLogic;
    }

    public int getDefalutIndex() {
        return defalutIndex;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDisplayWeight() {
        return displayWeight;
    }

    public int[] getEnabled() {
        return enabled;
    }

    public String[] getItemDisPlay() {
        return itemDisPlay;
    }

    public double[] getItems() {
        return items;
    }

    /**
     * 获取Int类型的值
     */
    public int[] getItemsInt() {
        // Each cast truncates toward zero, so items {1.9, -2.5} give {1, -2}.
        int[] intItems = new int[items.length];
        for (int index = 0; index < items.length; index += 1) {
            intItems[index] = (int) items[index];
        }
        return intItems;
    }

    /**
     * 返回字符串类型列表值
     */
    public String[] getItemsStr() {
        String[] strList = new String[items.length];
        for (int index = 0; index < items.length; index += 1) {
            // Applies the same truncation as getItemsInt, then converts to decimal text: 100.0
            // becomes "100".
            strList[index] = "" + ((int) items[index]);
        }
        return strList;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedName() {
        // An index outside the labels, such as -1 or one past the end, yields an empty string
        // instead of an exception.
        if (selectedIndex >= 0 && selectedIndex < itemDisPlay.length) {
            return itemDisPlay[selectedIndex];
        }
        return "";
    }

    /**
     * 获取当前选中的值
     */
    public double getSelectedValue() {
        if (selectedIndex >= 0 && selectedIndex < items.length) {
            return items[selectedIndex];
        }
        // An out-of-range index yields 0.0.
        return 0f;
    }

    public void setAutoSelLogic(String autoSelLogic) {
        this.autoSelLogic = autoSelLogic;
    }

    public void setEnabled(int[] enabled) {
        this.enabled = enabled;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range requests are ignored without error: with three items, 3 or -1 keeps the
        // previous index.
        if (null != this.items && this.items.length > 0 && selectedIndex < this.items.length && selectedIndex >= 0) {
            this.selectedIndex = selectedIndex;
        }
    }

    @Override
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        return "前台可选值:" + Arrays.toString(this.getItems()) + "\n"
                + "默认选中:" + this.getDefalutIndex() + "\n"
                + "自动选择规则:" + this.getAutoSelLogic() + "\n"
                + "前台选中的值:" + this.getSelectedIndex();
    }
}
