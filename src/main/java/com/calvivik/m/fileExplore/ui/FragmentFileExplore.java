/*
 * Lists directories as a browser and reports a confirmed file through OnFileSelectListener. Once
 * the host activity exists, a posted task lists the "root_dir" argument if that path exists, and
 * otherwise the storage root from ConfigData. Every listing clears one shared item list, refills
 * it, sorts it and refreshes the adapter. Tapping a folder enters it, and tapping a readable file
 * asks for confirmation before calling the listener. The on-screen back button and the host's back
 * key both climb through goUp, which tracks currentPath and closes the activity when there is
 * nowhere left to go.
 */
package com.calvivik.m.fileExplore.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chenganda.cms.R;
import com.calvivik.m.fileExplore.model.ItemFile;
import com.calvivik.m.utils.ConfigData;

import app.lib.base.widget.DialogUtil;
import app.lib.base.fileexplore.adapter.FileAdapter;
import app.lib.base.fileexplore.callback.BackHandledFragment;
import app.lib.base.fileexplore.callback.FragmentHost;
import app.lib.base.fileexplore.sort.FileComparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Description: 文件浏览
 */
public class FragmentFileExplore extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, BackHandledFragment {
    public Bundle arguments;
    public String rootDir;
    /**
     * Stays null until the first listing; goUp treats null like the root.
     */
    public String currentPath;
    public String sdCardPath;
    public File sdCard;
    /**
     * The adapter created in listDirectory shares this list, so it is cleared and refilled in
     * place rather than replaced.
     */
    public ArrayList<ItemFile> items = new ArrayList();
    /**
     * Set directly by newInstance and held in a field, not in the arguments bundle.
     */
    public OnFileSelectListener fileSelectListener;

    public ListView listView;
    public View rootView;
    public FileAdapter adapter;
    public TextView titleView;
    public TextView backButton;
    public Context hostActivity;

    public FragmentFileExplore() {
    }

    public static FragmentFileExplore newInstance(String mode, String rootDir, OnFileSelectListener fileSelectListener) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("root_dir", rootDir);
        FragmentFileExplore fragmentFileExplore = new FragmentFileExplore();
        fragmentFileExplore.setArguments(bundle);
        fragmentFileExplore.setFileSelectListener(fileSelectListener);
        return fragmentFileExplore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = this.createView(inflater);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers loading to a later main-thread message, after onCreateView has set up
        // titleView and listView, which listDirectory uses.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            public void run() {
                FragmentFileExplore.this.loadSdCard();
            }
        });
        hostActivity = getActivity();
        // Registering lets the host route its back key to getBackState.
        if(hostActivity instanceof FragmentHost) {
            ((FragmentHost)hostActivity).setCurrentFragment(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // Passing 0 makes the on-screen back button close the activity when already at the
            // top.
            goUp(0);
        }
    }

    public final void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            String mode = arguments.getString("mode");
            rootDir = arguments.getString("root_dir");
        }
    }

    //加载SDCard
    public final void loadSdCard() {
        this.sdCard = new File(ConfigData.SD_CARD_PATH);
        // listFiles returns null when the path is not a readable directory. The toast then leaves
        // the list empty, the adapter unbuilt and currentPath null.
        if (sdCard.listFiles() == null) {
            Toast.makeText(this.getActivity(), R.string.file_explore_cannot_find_sdcard, Toast.LENGTH_LONG).show();
            return;
        }
        this.sdCardPath = sdCard.getAbsolutePath();
        // root_dir is used only when it exists on disk. createAdapter is true on this first load,
        // which builds the adapter that later calls rely on.
        if(rootDir != null && pathExists(rootDir)) {
            listDirectory(rootDir, true, true);
        } else {
            listDirectory(sdCardPath, true, true);
        }
    }

    /**
     * 列举目录文件夹
     */
    public final void listDirectory(String path, boolean createAdapter, boolean reset) {
        // currentPath changes before listing, even when the path yields no entries.
        this.setCurrentPath(path);

        //update tittle
        showCurrentDir(path);

        items.clear();
        // listFiles gives null for a file or a folder the system refuses to list; it shows empty.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for(File file : files) {
                items.add(toItem(file));
            }
        }

        Collections.sort(items, FileComparators.FILE_COMPARATOR);
        // 首次加载，创建适配器
        if(createAdapter) {
            // Only the first load creates the adapter. Later calls pass false and need the adapter
            // to exist already.
            adapter = new FileAdapter(this.getActivity(), items);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // reset scrolls to the first row when entering a folder. goUp passes false, so climbing up
        // forces no scroll.
        if(reset && adapter.getCount() > 0) {
            listView.setSelection(0);
        }
    }

    /**
     * 列举文件项目转换成目录文件+文件项目
     */
    public final ItemFile toItem(File file) {
        // Every entry becomes one of two item types carrying its name and full path; anything that
        // is not a directory counts as a file.
        if(file.isDirectory()) {
            return new ItemFile(ItemFile.TYPE_FOLDER, file.getName(), file.getPath());
        }
        return new ItemFile(ItemFile.TYPE_FILE, file.getName(), file.getPath());
    }

    /**
     * 点击item 项目：目录则进入，文件则弹出选择对话框
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, which matches the adapter's rows because both share one
        // list.
        ItemFile item = items.get(position);
        File file = new File(item.path);
        // Checked at tap time because the entry may have vanished or become unreadable since it
        // was listed.
        if(!file.exists() || !file.canRead()) {
            this.showMessage(getActivity(), R.string.no_permission);
            return;
        }
        if(item.isDirectory()) {
            // Entering a folder reuses the adapter and scrolls to the top.
            listDirectory(item.path, false, true);
        } else {
            showSelectDialog(file);
        }
    }

    /**
     * 显示选择文件
     */
    public final void showSelectDialog(final File file) {
        String title = "选择此文件？";
        DialogUtil.Builder builder = new DialogUtil.Builder(getActivity());
        builder.setItems(new String[]{title});
        builder.setTitle("文件选择");
        // The negative button's handler does nothing. The positive one hands the file to the
        // listener, which in ActivityFileExplore sets the result and finishes.
        builder.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        builder.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FragmentFileExplore.this.fileSelectListener != null) {
                    FragmentFileExplore.this.fileSelectListener.onFileSelected(file);
                }
            }
        });
        builder.setItemsClickable(false);
        builder.create().show();
    }

    @Override
    public Object[] getBackState() {
        // Calling this navigates: goUp(1) moves to the parent and lists it, and its boolean
        // reports whether back was handled.
        return new Object[]{this.goUp(1)};
    }

    public final void setCurrentPath(String path) {
        currentPath = path;
    }

    public final void setFileSelectListener(OnFileSelectListener fileSelectListener) {
        this.fileSelectListener = fileSelectListener;
    }

    /**
     * 显示当前目录名称
     */
    public final void showCurrentDir(String path) {
        // A null or empty path leaves the title unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Only the displayed text changes; currentPath keeps the real path. For example,
        // "/sdcard/Download" shows as "/SD卡/Download", "/" as "根目录", and "/storage/emulated/0" as
        // "存储盘/emulated/0".
        if (path.toLowerCase().contains("sdcard")) {
            path = path.replace("sdcard", "SD卡");
        } else if (path.equals("/")) {
            path = "根目录";
        }
        if (path.toLowerCase().startsWith("/storage")) {
            path = path.replace("/storage", "存储盘");
        }
        titleView.setText(getString(R.string.file_explore_currentdir, path));
    }


    /**
     * 跳转至上级目录
     * @param goBackImmediate 为0时，在根目录直接关闭界面
     * @return 是否已处理返回
     */
    public final boolean goUp(int goBackImmediate) {
        // At "/", or with nothing listed (no storage), 0 (back button) closes the activity; 1
        // (back key) returns false so the host closes it.
        if (currentPath == null || "/".equals(currentPath)) {
            if (goBackImmediate == 0) {
                getActivity().finish();
            }
            return false;
        }
        // Example: from "/sdcard/Download", the parent "/sdcard" is listed and true is returned;
        // the call after reaching "/" takes the branch above.
        currentPath = this.getParentPath(currentPath);
        // getParent gives null for a path with no parent part. Nothing is listed then, currentPath
        // becomes null, and the next call takes the first branch.
        if (!TextUtils.isEmpty(currentPath)) {
            File file = new File(currentPath);
            // A parent that is missing or cannot be listed closes the activity instead of showing
            // an empty list.
            if (file.exists() && file.listFiles() != null) {
                listDirectory(currentPath, false, false);
            } else {
                getActivity().finish();
                return false;
            }
        }
        return true;
    }

    public final String getParentPath(String path) {
        return new File(path).getParent();
    }

    public final boolean pathExists(String path) {
        return new File(path).exists();
    }

    public final View createView(LayoutInflater inflater) {
        // Inflated without a parent view, so the layout_ parameters on the root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_file_explore, null);
        this.titleView = view.findViewById(R.id.title);
        this.backButton = view.findViewById(R.id.back);
        this.backButton.setOnClickListener(this);
        this.listView = view.findViewById(R.id.list);
        this.listView.setOnItemClickListener(this);
        return view;
    }

    public final void showMessage(Context context, int resId) {
        this.showMessageDialog(context, context.getString(resId));
    }

    public final void showMessageDialog(Context context, String message) {
        String showMessage = "没有权限读取此文件";
        DialogUtil.Builder builder = new DialogUtil.Builder(this.getActivity());
        builder.setItems(new String[]{showMessage});
        builder.setTitle("提示");
        builder.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });
        builder.setCancelable(false);
        builder.setBackDismissable(true);
        builder.setTouchOutsideDismissable(true);
        builder.create().show();
    }

    public interface OnFileSelectListener {
        void onFileSelected(File file);
    }
}
