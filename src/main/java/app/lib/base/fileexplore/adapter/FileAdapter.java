/*
 * Adapts the file browser's ItemFile list to plain one-line rows for a list view, marking each
 * directory by a trailing slash.
 */
package app.lib.base.fileexplore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvivik.m.fileExplore.model.ItemFile;

import java.util.ArrayList;

import app.core.base.product.adapter.BaseListAdapter;

/** Shows the file browser's rows, a folder's name ending in "/". */
public class FileAdapter extends BaseListAdapter<ItemFile> {

    public FileAdapter(Context context, ArrayList<ItemFile> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the cast holds because the framework's
        // simple_list_item_1 layout is a single TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        ItemFile item = getItem(position);
        view.setText(item.isDirectory() ? item.name + "/" : item.name);
        return view;
    }
}
