package app.lib.base.fileexplore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvivik.m.fileExplore.model.ItemFile;

import java.util.ArrayList;

/** Shows the file browser's rows, a folder's name ending in "/". */
public class FileAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ItemFile> items;

    public FileAdapter(Context context, ArrayList<ItemFile> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemFile getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        ItemFile item = items.get(position);
        view.setText(item.isDirectory() ? item.name + "/" : item.name);
        return view;
    }
}
