/*
 * Lists insurance companies by name, one icon slot per row. getView reuses rows through a holder
 * kept in the view's tag, sets the title, then picks the icon. The first row gets the card icon
 * when it is the company whose id was passed to the constructor. Other rows get the primary icon
 * when Weight is below 10000, and the icon is hidden otherwise.
 */
package com.calvivik.m.wiki.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.data.entity.CompanyInfo;

import java.util.List;

/**
 * 保险公司列表
 */
public class CorpsAdapter extends app.core.base.product.adapter.BaseListAdapter<CompanyInfo> {

    /**
     * Id of the company to flag with the card icon; null or a value of 0 or less turns the flag
     * off.
     */
    private Integer cardCompanyId;

    public CorpsAdapter(Context context, List<CompanyInfo> datas, Integer cardCompanyId) {
        super(context, datas);
        this.cardCompanyId = cardCompanyId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CompanyInfo company = list.get(position);
        CorpsItemViewHolder holder;
        if (convertView == null) {

            holder = new CorpsItemViewHolder();
            // With a null parent, the layout_* attributes on the root of wiki_item_company are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.wiki_item_company, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.cardIcon = (ImageView) convertView.findViewById(R.id.iv_card_corp);

            // Stores the holder on the row, so a reused row skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (CorpsItemViewHolder) convertView.getTag();
        }

        holder.title.setText(company.Name);

        // 信用卡，保险公司图标
        if (cardCompanyId != null && cardCompanyId > 0 && position == 0 && company.Id == cardCompanyId) {
            holder.cardIcon.setVisibility(View.VISIBLE);
            holder.cardIcon.setImageResource(R.drawable.icon_card_corp);
        } else {
            // Weight 9999 shows the primary icon, while 10000 or more hides it. Every branch sets
            // the visibility, because a reused row keeps the state of its last company.
            if (company.Weight < 10000) {
                holder.cardIcon.setVisibility(View.VISIBLE);
                holder.cardIcon.setImageResource(R.drawable.icon_primary_corp);
            } else {
                // INVISIBLE keeps the icon's space in the row, unlike GONE.
                holder.cardIcon.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    public class CorpsItemViewHolder {
        public TextView title;
        public ImageView cardIcon;
    }
}
