/*
 * Base of the cache screen's tabs. A subclass supplies which downloads to list and each row's
 * second line. This class holds those downloads in the list behind its ListView adapter. It
 * reloads that list from the download manager on every resume, on each edit toggle and after a
 * delete. The checked rows are kept as a set of download ids. The row click, selectAll and delete
 * all work on that set, and the adapter reads it together with edit to draw the checkboxes.
 */
package com.calvivik.m.cloud;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.m.cloud.bean.MyBusinessInfLocal;
import com.calvivik.m.cloud.db.DBController;
import com.calvivik.m.cloud.downloader.DownloadService;
import com.calvivik.m.cloud.downloader.callback.DownloadManager;
import com.calvivik.m.cloud.downloader.domain.DownloadInfo;
import com.chenganda.cms.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One tab of the cache screen: the downloads of one kind, named by their MyBusinessInfLocal
 * records. In edit mode a tap checks a row; delete removes the checked downloads, their files and
 * their records.
 */
abstract class CacheListFragment extends Fragment {
    /**
     * Holds the adapter's rows; it is replaced in full on every reload.
     */
    private final List<DownloadInfo> downloads = new ArrayList<>();
    /**
     * Holds download ids, the same values the adapter reports as item ids. A click's id therefore
     * maps straight back to this set's key.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    /**
     * Read by getView to show the checkboxes and by the click listener to allow checking.
     */
    private boolean edit;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return downloads.size();
        }

        @Override
        public DownloadInfo getItem(int position) {
            return downloads.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The int download id widened to long; the click listener narrows it back to int for
            // the set.
            return downloads.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache, parent, false);
            DownloadInfo info = downloads.get(position);
            // The record is looked up each time a row is bound. Without a record, the row shows
            // the last segment of the download's path instead.
            MyBusinessInfLocal record = DBController.getInstance().findMyDownloadInfoById(info.getId());
            ((TextView) view.findViewById(R.id.tv_name)).setText(record != null ? record.getName() : new File(info.getPath()).getName());
            ((TextView) view.findViewById(R.id.tv_state)).setText(describe(info));
            CheckBox check = view.findViewById(R.id.cb_select);
            check.setVisibility(edit ? View.VISIBLE : View.GONE);
            check.setChecked(selectedIds.contains(info.getId()));
            return view;
        }
    };

    /** The downloads this tab lists. */
    abstract List<DownloadInfo> findDownloads(DownloadManager manager);

    /** A row's second line. */
    abstract String describe(DownloadInfo info);

    private DownloadManager manager() {
        return DownloadService.getDownloadManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_cache_list, container, false);
        ListView list = view.findViewById(R.id.cache_list);
        // An empty tab shows tv_empty in place of the list.
        list.setEmptyView(view.findViewById(R.id.tv_empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            // remove returns false when the id was not checked, and only then is it added, so each
            // tap toggles the row. Outside edit mode the set is left unchanged and the list just
            // redraws.
            if (edit && !selectedIds.remove((int) id)) {
                selectedIds.add((int) id);
            }
            adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows downloads that finished or were added while the tab was
        // away.
        reload();
    }

    private void reload() {
        downloads.clear();
        downloads.addAll(findDownloads(manager()));
        adapter.notifyDataSetChanged();
    }

    /** Enters or leaves edit mode, unchecking every row and listing the downloads anew. */
    public void toggleEdit(boolean edit) {
        this.edit = edit;
        // Clearing the set on every toggle means rows checked in one edit session are not carried
        // into the next.
        selectedIds.clear();
        reload();
    }

    public void selectAll() {
        for (DownloadInfo info : downloads) {
            selectedIds.add(info.getId());
        }
        adapter.notifyDataSetChanged();
    }

    public void delete() {
        for (DownloadInfo info : downloads) {
            // Only checked downloads are removed. Each one is dropped from the manager and then
            // its record is deleted by the same id.
            if (selectedIds.remove(info.getId())) {
                manager().remove(info);
                DBController.getInstance().deleteMyDownloadInfo(info.getId());
            }
        }
        // The reload lists what the manager still has, so the deleted rows disappear.
        reload();
    }
}
