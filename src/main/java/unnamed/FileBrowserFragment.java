/*
 * Drives a directory browser screen. After a storage permission check, it builds a horizontal path
 * bar and a file list, then loads a directory into the list through
 * FileOperations.showFileDetails. It moves deeper or back up by pushing and popping paths on
 * mStack. The shared ZFileConfiguration from ContentIds carries the current file path, sort codes,
 * hidden-file flag and long-click options between these methods and the loader. Long-clicking an
 * entry opens a title list whose choice is routed to rename, move, copy, delete or info calls.
 * initContent must bind views and the stack before the permission result creates the adapters and
 * triggers the first load.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.file.organize.content.ContentIds;
import com.file.organize.content.ZFileBean;
import com.file.organize.content.ZFileConfiguration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jaldevex.file.app.permission.PUI;
import com.jaldevex.sweep.master.app.file.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件浏览主界面。
 *
 * <p>负责展示路径栏和文件列表，并处理排序、新建文件/文件夹、刷新当前目录以及长按条目的文件操作。</p>
 */
public class FileBrowserFragment extends BaseFragment {

    /** 顶部工具栏，承载排序、隐藏文件开关和多选操作菜单。 */
    private Toolbar mToolbar;

    /** 顶部路径条，展示已进入的目录路径。 */
    private RecyclerView mRvPath;

    /** 路径条容器适配器，控制路径项如何加入和标签如何绑定。 */
    private BaseRecyclerAdapter<FileItem> mPathAdapter;

    /** 下拉刷新容器，驱动当前目录刷新逻辑。 */
    private SwipeRefreshLayout mRefreshLayout;

    /** 文件列表区域，展示文件夹和文件。 */
    private RecyclerView mRvFiles;

    /** 当前目录下的空状态容器。 */
    private FrameLayout mLlEmptyView;

    /** 展示配置图标资源的图片视图。 */
    private ImageView mIvEmpty;

    /** 文件操作的浮动按钮组合。 */
    private FloatingActionMenu mFamFileActions;

    /** 新建文件夹悬浮按钮。 */
    private FloatingActionButton mFabNewFolder;

    /** 新建文件悬浮按钮。 */
    private FloatingActionButton mFabNewFile;

    /** 返回按钮，点击关闭当前页面。 */
    private ImageView mIvBack;

    /** 文件列表适配器，负责文件项渲染与点击交互。 */
    private FileAdapter mFileAdapter;

    /** 是否处于多选状态。 */
    private boolean isSelectCheck = false;

    /** 长按单个条目时弹出的操作选项。 */
    private String[] mOperateTitles;

    /** 排序对话框当前显示的排序顺序。 */
    private int orderCheckedId = R.id.adn;

    /** 排序对话框当前显示的排序选项。 */
    private int sortCheckBy = R.id.adr;

    /** 已加载过的目录次数，用于区分第一次与后续进入目录。 */
    private int loadCount = 0;

    /** 根目录路径，回到最上层时使用。 */
    private String mRootPath = "";

    /** 启动页携带进来的初始定位路径，可能为空。 */
    private String mInitPath = "";

    /** 当前正在展示的目录路径。 */
    private String mCurrentPath = "";

    /** 路径回退栈，记录从根目录到当前目录的链路。 */
    private ArrayList<String> mStack;

    /** 操作对话框的标签。 */
    private final String dialogTag = OperateDialogFragment.class.getSimpleName();

    /** 请求权限，并根据结果决定是否继续加载业务内容。 */
    private void requestPermissions() {
        // The permission list holds one decoded name. Any entry in failList is treated as a
        // denial, and only a null or empty failList goes on to build the adapters and load files.
        List<String> permissions = Arrays.asList(new String[]{StringDecoder.decode("")});
        PUI.requestPermissions(getContext(), permissions, new PUI.PermissionResultListener() {
            @Override
            public void onPermissionResult(List<String> successList, List<String> failList, boolean allGranted) {
                // A non-empty failList takes this branch regardless of allGranted: it shows a
                // toast and the rating dialog instead of setting up the list.
                if (null != failList && failList.size() != 0) {
                    ToastUtils.show(getContext(), StringDecoder.decode(""));
                    showRateDialog();
                } else {
                    onStoragePermissionGranted();
                }
            }
        });
    }

    /**
     * 根据操作标题执行对应的文件操作，并处理结果。
     */
    private void performFileOperation(ZFileBean vfile, String path, String fileName, int position) {
        // fileName here is the operate title chosen in the dialog, not a file name. When it equals
        // the first decoded title the entry is moved; any other title copies it. Only a successful
        // move removes the row, since a copy leaves the source in this directory.
        if (fileName.equals(StringDecoder.decode(""))) {
            ContentIds.getInstance().getFileOperations().moveFiles(vfile.getFilePath(), path, getContext(), new BoolCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        // removeItem uses the position captured at long-click time, so it relies
                        // on the list not having been reloaded in between.
                        if (mFileAdapter != null) {
                            mFileAdapter.removeItem(position);
                        }
                        Logger.info(StringDecoder.decode(""));
                    } else {
                        Logger.error(StringDecoder.decode(""));
                    }
                }
            });
        } else {
            ContentIds.getInstance().getFileOperations().copyFiles(vfile.getFilePath(), path, getContext(), new BoolCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        Logger.info(StringDecoder.decode(""));
                    } else {
                        Logger.error(StringDecoder.decode(""));
                    }
                }
            });
        }
    }

    /**
     * Picks the directory in which new files and folders are created: the top of mStack when it is
     * non-empty, otherwise the external storage root. With an initial stack of [""] (no path
     * extra), the empty top falls through to the storage root; after entering /x/y the top is
     * /x/y.
     */
    private String getBrowsePath() {
        String filepath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        String newpath = getLastPath();
        if (!TextUtils.isEmpty(newpath)) {
            return newpath;
        }
        return filepath;
    }

    /**
     * 加载某个目录下的文件列表，并同步路径条和刷新状态。
     */
    private void loadFileList(String path) {
        // The refresh spinner is switched on here and turned off only inside onFilesLoaded.
        mRefreshLayout.setRefreshing(true);
        // An empty or null path is shown in the path bar as ContentIds.getRootPath(), while the
        // configuration below still receives the raw path.
        String showPath = TextUtils.isEmpty(path)
                ? ContentIds.getRootPath()
                : path;
        // showFileDetails is passed no path, so the directory to list is set on the shared
        // configuration before it is called.
        ContentIds.getConfiguration().setFilePath(path);
        // loadCount stays 0 until the first setupFileAdapter call has finished its load, so that
        // first load leaves the path bar as refreshPathBar built it. Later loads append the
        // target; the overriding addItem drops it when the path is already present or is the root
        // path.
        if (loadCount != 0) {
            mPathAdapter.addItem(mPathAdapter.getItemCount(),
                    ContentIds.createFileItem(new File(showPath)));
            // Keeps the newest path segment in view on the horizontal path bar.
            mRvPath.scrollToPosition(mPathAdapter.getItemCount() - 1);
        }
        FileOperations.showFileDetails(getContext(), new FileListLoader.ResultListener() {
            @Override
            public void onFilesLoaded(List<ZFileBean> vfileBeans) {
                // A null or empty result clears the list and shows the empty view. Otherwise the
                // list is replaced and scrolled to the top, so a new directory does not open at
                // the old scroll offset.
                if (vfileBeans == null || vfileBeans.size() == 0) {
                    mFileAdapter.clearFiles();
                    mLlEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mFileAdapter.setItems(vfileBeans);
                    mRvFiles.scrollToPosition(0);
                    mLlEmptyView.setVisibility(View.GONE);
                }

                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 按照当前路径重建路径条的首项。
     */
    private void refreshPathBar() {
        // Rebuilds the path bar with exactly one entry from the configuration's current path. When
        // the path is empty or equals the root path, the entry gets a fixed decoded label;
        // otherwise it gets a formatted label around the last path name, plus the path itself.
        String cPath = ContentIds.getConfiguration().getFilePath();
        ArrayList<FileItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(cPath) || cPath.equals(ContentIds.getRootPath())) {
            items.add(new FileItem(StringDecoder.decode(""), StringDecoder.decode("")));
        } else {
            items.add(new FileItem(String.format(StringDecoder.decode(""), ContentIds.getFileName(cPath)), cPath));
        }
        // setItems replaces all entries, so any deeper segments added earlier are dropped.
        mPathAdapter.setItems(items);
    }

    /**
     * Returns the top of mStack without removing it, or null for an empty stack; callers check it
     * with TextUtils.isEmpty, which treats null and "" alike.
     */
    private String getLastPath() {
        if (mStack.size() == 0) {
            return null;
        }
        return mStack.get(mStack.size() - 1);
    }

    /**
     * 初始化页面文案、配置标题与根路径状态。
     */
    private void initContent(View view) {
        // findViews must run first because every later step here uses the bound views; it also
        // attaches the floating button listeners.
        findViews(view);
        // 未配置长按操作标题时使用默认标题
        if (ContentIds.getConfiguration().getLongClickOperateTitles() == null) {
            // Five default titles are used. performOperateAction matches a chosen title against
            // five decoded strings, so a configured title that matches none of them throws when
            // picked.
            mOperateTitles = new String[]{StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")};
        } else {
            mOperateTitles = ContentIds.getConfiguration().getLongClickOperateTitles();
        }

        // The stack is created here, before any permission callback can push to or read from it.
        mStack = new ArrayList<>();

        loadSortSettings();
        // The path extra may be missing, giving null. It is written to the configuration as is,
        // and TextUtils.isEmpty turns null or "" into an empty root path.
        Intent intent = getActivity().getIntent();
        mInitPath = intent.getStringExtra(StringDecoder.decode(""));
        ContentIds.getConfiguration().setFilePath(mInitPath);
        String rootPath = "";
        if (!TextUtils.isEmpty(mInitPath)) {
            rootPath = mInitPath;
        }
        mRootPath = rootPath;
        // The root path is the stack's bottom element, and backToHome stops popping once the top
        // equals it or is empty. As a result, the stack never shrinks below one entry through back
        // navigation.
        mStack.add(rootPath);
        mCurrentPath = rootPath;

        // Menu items are inflated before syncHiddenFileMenu and updateMenuVisibility look them up
        // by id.
        mToolbar.inflateMenu(R.menu.g);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleMenuItem(item);
                // handleMenuItem's return value is not passed on; this listener reports false for
                // every item.
                return false;
            }
        });
        // The empty-state image comes from ContentIds.getLogoResource().
        mIvEmpty.setImageResource(ContentIds.getLogoResource());
        syncHiddenFileMenu();
        // The back image finishes the hosting activity rather than popping the directory stack.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Sets the pull-to-refresh action to reload mCurrentPath and creates fresh path and file
     * adapters; the file adapter step also performs a load. requestPermissions is called from
     * onCreateView and setUserVisibleHint, so this can run more than once, each time replacing
     * both adapters.
     */
    private void onStoragePermissionGranted() {
        ContentIds.setupRefresh(mRefreshLayout, () -> {
            refreshCurrentPath();
        });
        // The path adapter must exist before setupFileAdapter, whose click handler and later loads
        // append items to it.
        setupPathAdapter();
        setupFileAdapter();
    }

    /**
     * Both floating buttons open a name dialog and record an analytics event; creation itself
     * happens later, in the dialog's confirm callback.
     */
    private void bindClickListeners() {
        mFabNewFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateFolderDialog();
                Analytics.onEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        mFabNewFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateFileDialog();
                Analytics.onEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    /**
     * Builds a new file adapter, wires click, long-click and selection listeners, attaches it to
     * the list, loads the directory stored in the configuration, then increments loadCount.
     */
    private void setupFileAdapter() {
        mFileAdapter = new FileAdapter(getContext());
        mFileAdapter.setOnFileClickListener(new FileAdapter.OnFileClickListener() {
            @Override
            public void onFileClick(View view, int position, ZFileBean vfile) {
                // Tapping a file toggles its selection in manage mode and otherwise opens
                // FileOperations.showFileActions anchored on the tapped view; tapping a folder
                // descends into it.
                if (vfile.isFile()) {
                    if (ContentIds.getConfiguration().isManage()) {
                        mFileAdapter.toggleSelect(position, vfile);
                    } else {
                        FileOperations.showFileActions(vfile.getFilePath(), view);
                    }
                } else {
                    Logger.info(String.format(StringDecoder.decode(""), vfile.getFilePath()));
                    // Descending pushes the folder on mStack and appends it to the path bar before
                    // loading. loadFileList then tries to append the same path again, which the
                    // path adapter's duplicate check skips when both items carry equal paths.
                    mStack.add(vfile.getFilePath());
                    mPathAdapter.addItem(mPathAdapter.getItemCount(),
                            ContentIds.createFileItem(vfile));
                    loadFileList(vfile.getFilePath());
                    // Refresh, sort and hidden-file toggles all reload mCurrentPath, so it must
                    // follow the stack top after each descent.
                    mCurrentPath = vfile.getFilePath();
                }
                Analytics.onEvent(StringDecoder.decode(""), position + "");
            }
        });
        mFileAdapter
                .setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<ZFileBean>() {
                    @Override
                    public boolean onItemLongClick(View view,
                            int position, ZFileBean vfile) {
                        // A long press opens the operate dialog only outside manage mode and only
                        // when the configuration enables it; with isOnlyFileHasLongClick set,
                        // folders are declined. Returning false reports the press as unhandled.
                        if (ContentIds.getConfiguration().isManage()) {
                            return false;
                        }
                        if (ContentIds.getConfiguration().isNeedLongClick()) {
                            if (ContentIds.getConfiguration()
                                    .isOnlyFileHasLongClick()) {
                                if (vfile.isFile()) {
                                    return showOperateDialog(position, vfile);
                                }
                                return false;
                            }
                            return showOperateDialog(position, vfile);
                        }
                        return false;
                    }
                });
        mFileAdapter.setOnSelectChangeListener(new FileAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(boolean selected, int position) {
                // Only the first selection flips isSelectCheck and swaps the toolbar menu. Later
                // changes, including deselecting everything, leave the menu as is until cancel or
                // an empty export resets it.
                if (selected && !isSelectCheck) {
                    isSelectCheck = true;
                    updateMenuVisibility();
                }
            }
        });
        // Manage mode is read from the configuration each time the adapter is rebuilt.
        mFileAdapter.setManageMode(ContentIds.getConfiguration().isManage());
        mRvFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFiles.setAdapter(mFileAdapter);

        // The directory loaded is whatever the configuration holds: the intent path on first
        // setup, or the last path passed to loadFileList when rebuilt after a create.
        loadFileList(ContentIds.getConfiguration().getFilePath());
        loadCount++;
    }

    /**
     * The anonymous adapter overrides addItem so the path bar never holds two entries with the
     * same path and never gains one for the root path. The check compares paths with equals
     * against every existing item.
     */
    private void setupPathAdapter() {
        mPathAdapter = new BaseRecyclerAdapter<FileItem>(getContext(),
                R.layout.eo) {
            @Override
            public void addItem(int position, FileItem obj) {
                boolean isRepeat = false;
                for (int i = 0; i < getItems().size(); i++) {
                    FileItem pi = getItems().get(i);
                    // For example, with items [/a, /a/b], an add for /a/b is ignored, while /a/b/c
                    // is inserted at the given position.
                    if (pi.getPath().equals(obj.getPath())) {
                        isRepeat = true;
                        break;
                    }
                }

                if (!isRepeat && !obj.getPath().equals(ContentIds.getRootPath())) {
                    super.addItem(position, obj);
                }
            }

            @Override
            protected void bindViewHolder(ItemViewHolder holder, FileItem data,
                    int position) {
                // Each path cell shows only the item's label.
                holder.setText(R.id.ui, data.getLabel());
            }
        };
        mRvPath.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvPath.setAdapter(mPathAdapter);
        mPathAdapter
                .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
                    @Override
                    public void onItemClick(View view, int position, FileItem data) {
                        // Any path cell, whatever its position, goes up exactly one level through
                        // the same handler used for back events.
                        backToHome(new BackToHomeEvent(true));
                        Analytics.onEvent(StringDecoder.decode(""), position + "");
                    }
                });
        // Seeds the bar with its single first entry from the configured path.
        refreshPathBar();
    }

    /**
     * 查找界面中的各个视图节点。
     */
    private void findViews(View contentView) {
        // Views are looked up in the inflated layout passed in; click listeners are attached at
        // the end so the floating buttons are bound as soon as they exist.
        mToolbar = contentView.findViewById(com.tradplus.ads.facebook.R.id.toolbar);
        mRvPath = contentView.findViewById(R.id.ad7);
        mRefreshLayout = contentView.findViewById(R.id.ad8);
        mRvFiles = contentView.findViewById(R.id.ad6);
        mLlEmptyView = contentView.findViewById(R.id.ad4);
        mIvEmpty = contentView.findViewById(R.id.ad5);
        mFamFileActions = contentView.findViewById(R.id.pw);
        mFabNewFolder = contentView.findViewById(R.id.oj);
        mFabNewFile = contentView.findViewById(R.id.ok);
        mIvBack = contentView.findViewById(R.id.sf);
        bindClickListeners();
    }

    /**
     * 执行单文件操作菜单。
     */
    private void performOperateAction(ZFileBean bean, final int which, final int position) {
        // which indexes mOperateTitles, the same array given to setItems in showOperateDialog, so
        // it stays in range.
        String performTitle = mOperateTitles[which];
        int action;
        // The title is mapped to an action by switching on its hashCode and then confirming with
        // equals against a decoded string, so two titles with the same hash cannot be confused; a
        // title with no match yields -1.
        switch (performTitle.hashCode()) {
            case -1335458389:
                action = performTitle.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -934594754:
                action = performTitle.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case -430218647:
                action = performTitle.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case 3059573:
                action = performTitle.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case 3357649:
                action = performTitle.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            default:
                action = -1;
                break;
        }
        // Action 0 prompts for a new name and patches the row in place; 1 and 2 ask for a target
        // path through OperateDialogFragment; 3 deletes and removes the row; 4 shows file info; -1
        // throws IllegalArgumentException.
        switch (action) {
            case 0:
                ContentIds.getInstance().getFileOperations().promptRename(bean.getFilePath(), getContext(), new BoolStringCallback() {
                    @Override
                    public void onResult(boolean isSuccess, String name) {
                        if (isSuccess) {
                            File f = new File(bean.getFilePath());
                            String suffix = ContentIds.getFileSuffix(f);
                            // The new path keeps everything up to and including the last
                            // occurrence of the first decoded string, then appends the entered
                            // name, a second decoded string and the old suffix from
                            // ContentIds.getFileSuffix. When that string is absent, lastIndexOf
                            // gives -1 and the prefix is empty.
                            String newPath = f.getPath().substring(0, f.getPath().lastIndexOf(StringDecoder.decode("")) + 1) + name + StringDecoder.decode("") + suffix;
                            // The row at the captured position is edited and redrawn instead of
                            // reloading the directory, so position must still refer to the same
                            // entry.
                            ZFileBean item = mFileAdapter.getItem(position);
                            item.setFilePath(newPath);
                            item.setFileName(name + StringDecoder.decode("") + suffix);
                            mFileAdapter.notifyItemChanged(position);
                        }
                    }
                });
                break;
            case 1:
            case 2:
                // Actions 1 and 2 share one dialog built with the chosen title;
                // performFileOperation later separates move from copy by comparing that title
                // again.
                OperateDialogFragment operateDialogFragment = OperateDialogFragment
                        .newInstance(mOperateTitles[which]);
                operateDialogFragment.setOnOperateListener(new OperateDialogFragment.OnOperateListener() {
                    @Override
                    public void onOperate(String toPath) {
                        performFileOperation(bean, toPath, mOperateTitles[which], position);
                    }
                });
                operateDialogFragment.show(getChildFragmentManager(), dialogTag);
                break;
            case 3:
                // On success the row is dropped by position; on failure the list is left
                // unchanged.
                ContentIds.getInstance().getFileOperations().deleteFiles(bean.getFilePath(), getContext(), new BoolCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            if (mFileAdapter != null) {
                                mFileAdapter.removeItem(position);
                            }
                            Logger.info(StringDecoder.decode(""));
                        } else {
                            Logger.info(StringDecoder.decode(""));
                        }
                    }
                });
                break;
            case 4:
                FileOperations.showFileInfo(bean, getContext());
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * 处理工具栏菜单项点击事件。
     */
    private boolean handleMenuItem(MenuItem item) {
        // Toolbar actions are dispatched by item id, and the method returns true for every id.
        int itemId = item.getItemId();
        if (itemId == R.id.xi) {
            // 多选导出
            ArrayList<ZFileBean> selectedFiles = mFileAdapter.getSelectedFiles();
            // Exporting with nothing selected just leaves selection mode. With a selection, the
            // chosen beans go back to the activity as a parcelable list under result code 4097;
            // the activity is not finished here.
            if (selectedFiles == null || selectedFiles.size() == 0) {
                mFileAdapter.setManageMode(false);
                isSelectCheck = false;
                updateMenuVisibility();
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(StringDecoder.decode(""), selectedFiles);
                getActivity().setResult(4097, intent);
            }

        } else if (itemId == R.id.xh) {
            // 取消多选模式
            mFileAdapter.setManageMode(false);
            // Cancelling turns off adapter manage mode and restores the normal menu items.
            isSelectCheck = false;
            updateMenuVisibility();

        } else if (itemId == R.id.xk) {
            // 排序
            showSortDialog();

        } else if (itemId == R.id.xm) {
            // The two hidden-file items set the configuration flag to true or false and reload
            // mCurrentPath so the listing reflects it at once.
            item.setChecked(true);
            ContentIds.getConfiguration().setShowHiddenFile(true);
            loadFileList(mCurrentPath);

        } else if (itemId == R.id.xj) {
            item.setChecked(true);
            ContentIds.getConfiguration().setShowHiddenFile(false);
            loadFileList(mCurrentPath);

        }
        return true;
    }

    /**
     * Builds an intent whose action and URI prefix are decoded strings, appends the given package
     * name to the URI, and adds FLAG_ACTIVITY_NEW_TASK before startActivity.
     */
    private void openMarket(String packagename) {
        Intent market = new Intent(StringDecoder.decode(""));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 创建URI
        Uri uri = Uri.parse(StringDecoder.decode("") + packagename);
        market.setData(uri);
        // 启动Intent
        startActivity(market);
    }

    /**
     * Swaps between two menu states: R.id.xh and R.id.xi are visible only while isSelectCheck is
     * true, and R.id.xk, R.id.xm and R.id.xj only while it is false.
     */
    private void updateMenuVisibility() {
        Menu menu = mToolbar.getMenu();
        menu.findItem(R.id.xh).setVisible(isSelectCheck);
        menu.findItem(R.id.xi).setVisible(isSelectCheck);
        menu.findItem(R.id.xk).setVisible(!isSelectCheck);
        menu.findItem(R.id.xm).setVisible(!isSelectCheck);
        menu.findItem(R.id.xj).setVisible(!isSelectCheck);
    }

    /**
     * Converts the stored sort codes into the radio ids the sort dialog pre-checks, the reverse of
     * the mapping in showSortDialog. For example, a stored 4099 selects R.id.adq. Any code other
     * than 4097, 4099 or 4100 falls back to R.id.adr, which is saved as 4096.
     */
    private void loadSortSettings() {
        switch (ContentIds.getConfiguration().getSortordBy()) {
            case 4097:
                sortCheckBy = R.id.ads;
                break;
            case 4099:
                sortCheckBy = R.id.adq;
                break;
            case 4100:
                sortCheckBy = R.id.adt;
                break;
            default:
                sortCheckBy = R.id.adr;
                break;
        }
        // Only order code 8194 selects R.id.ado; every other value, including 8193, shows
        // R.id.adn.
        if (ContentIds.getConfiguration().getSortord() == 8194) {
            orderCheckedId = R.id.ado;
        } else {
            orderCheckedId = R.id.adn;
        }
    }

    /**
     * 弹出新建文件夹对话框，确认后创建并提示结果。
     */
    private void showCreateFolderDialog() {
        // A new dialog is created per click. setType(0) here against setType(1) in
        // showCreateFileDialog, plus the create call, are the only differences between the two.
        CreateItemDialog mCreateItemDialog = new CreateItemDialog(getContext());
        mCreateItemDialog.setType(0);
        mCreateItemDialog.setOnConfirmListener(new StringCallback() {
            @Override
            public void onResult(String text) {
                // The new folder's path is the browse path, a decoded string and the entered text
                // joined together; the returned code is turned into a toast by onFileCreated.
                int code = FileOperations.createDirectory(getContext(),
                        getBrowsePath() + StringDecoder.decode("") + text);
                onFileCreated(code);
            }
        });
        mCreateItemDialog.show(getActivity());
    }

    /**
     * 弹出新建文件对话框，确认后创建并提示结果。
     */
    private void showCreateFileDialog() {
        CreateItemDialog mCreateItemDialog = new CreateItemDialog(getContext());
        mCreateItemDialog.setType(1);
        mCreateItemDialog.setOnConfirmListener(new StringCallback() {
            @Override
            public void onResult(String text) {
                // Same path building as for folders, but FileOperations.createFile is called.
                int code = FileOperations.createFile(getContext(),
                        getBrowsePath() + StringDecoder.decode("") + text);
                onFileCreated(code);
            }
        });
        mCreateItemDialog.show(getActivity());
    }

    /**
     * 权限被拒绝时弹出提示对话框。
     */
    private void showRateDialog() {
        // Shown after a denied permission; its rate callback calls openMarket with this app's own
        // package name.
        RateDialog rateDialog = new RateDialog(getContext());
        rateDialog.setOnRateListener(new VoidCallback() {
            @Override
            public void onCallback() {
                openMarket(getContext().getPackageName());
            }
        });
        rateDialog.show(getActivity());
    }

    /**
     * 弹出单文件操作菜单。
     */
    private boolean showOperateDialog(final int position,
            final ZFileBean bean) {
        // The dialog lists mOperateTitles: tapping one runs the matching action and dismisses,
        // while the positive button only dismisses. Returning true marks the long press as
        // handled.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(StringDecoder.decode(""));
        builder.setItems(mOperateTitles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performOperateAction(bean, which, position);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        return true;
    }

    /**
     * 弹出排序设置对话框。
     */
    private void showSortDialog() {
        // The dialog opens with the current radio ids pre-checked. The listener, attached right
        // after show, stores the new ids and converts them to codes before reloading.
        String dialogTag = SortDialogFragment.class.getSimpleName();
        SortDialogFragment sortDialog = SortDialogFragment
                .newInstance(sortCheckBy, orderCheckedId);
        sortDialog.show(getChildFragmentManager(), dialogTag);
        sortDialog
                .setListener(new SortDialogFragment.OnSortListener() {
                    @Override
                    public void onSortSelected(int sortByCheckedId,
                            int orderByCheckedId) {
                        sortCheckBy = sortByCheckedId;
                        orderCheckedId = orderByCheckedId;
                        // Sort radio ids map to codes: R.id.adr to 4096, R.id.ads to 4097,
                        // R.id.adq to 4099 and R.id.adt to 4100, and an unknown id keeps 4096.
                        // Order ids map R.id.adn to 8193 and R.id.ado to 8194, defaulting to 8193.
                        int sortordBy = 4096;
                        if (sortByCheckedId == R.id.adr) {
                            sortordBy = 4096;
                        } else if (sortByCheckedId == R.id.ads) {
                            sortordBy = 4097;
                        } else if (sortByCheckedId == R.id.adq) {
                            sortordBy = 4099;
                        } else if (sortByCheckedId == R.id.adt) {
                            sortordBy = 4100;
                        }
                        int orderByKey = 8193;
                        if (orderByCheckedId == R.id.adn) {
                            orderByKey = 8193;
                        } else if (orderByCheckedId == R.id.ado) {
                            orderByKey = 8194;
                        }
                        // The codes are written to the shared configuration before the reload, so
                        // the loader sees the new order for mCurrentPath.
                        ZFileConfiguration config = ContentIds.getConfiguration();
                        config.setSortordBy(sortordBy);
                        config.setSortord(orderByKey);
                        loadFileList(mCurrentPath);

                    }
                });
    }

    /**
     * 根据新建文件/文件夹结果提示用户并刷新目录。
     */
    private void onFileCreated(int code) {
        // Result codes 1, 2 and 3 each pick a decoded tip; any other code shows a toast with an
        // empty string.
        String tip = "";
        switch (code) {
            case 1:
                tip = StringDecoder.decode("");
                break;
            case 2:
                tip = StringDecoder.decode("");
                break;
            case 3:
                tip = StringDecoder.decode("");
                break;
            default:
                break;
        }
        // After any result, the floating menu closes without animation, the refresh action is
        // re-attached and the file adapter is rebuilt. The rebuild reloads the configured path, so
        // a new entry appears.
        mFamFileActions.close(false);
        ToastUtils.show(getContext(), tip);
        ContentIds.setupRefresh(mRefreshLayout, () -> {
            refreshCurrentPath();
        });
        setupFileAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToHome(BackToHomeEvent backToHomeEvent) {
        if (backToHomeEvent.goBack) {
            String fileName = getLastPath();
            // At the root, or with an empty top, back first leaves selection mode if it is active.
            // Otherwise it posts BackToHomeEvent(false), which this subscriber ignores, rather
            // than popping the last stack entry.
            if (TextUtils.isEmpty(fileName) || (fileName != null && fileName.equals(mRootPath))) {
                if (isSelectCheck) {
                    mFileAdapter.setManageMode(false);
                    isSelectCheck = false;
                    updateMenuVisibility();
                } else {
                    EventBus.getDefault().post(new BackToHomeEvent(false));
                }
            } else {
                // Below the root, the top is popped, the new top is loaded and becomes
                // mCurrentPath, and the last path bar cell is removed. For example, stack [root,
                // /a, /a/b] becomes [root, /a] and /a is loaded.
                mStack.remove(mStack.size() - 1);
                fileName = getLastPath();
                loadFileList(fileName);
                mCurrentPath = fileName;
                mPathAdapter.removeItem(mPathAdapter.getItemCount() - 1);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and state are set up before the permission request because the permission callback
        // uses the refresh layout and the stack.
        View view = inflater.inflate(R.layout.e3, container, false);
        initContent(view);

        //权限的申请
        requestPermissions();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tear-down clears the file path held by FileOperations, releases the adapter if one was
        // built and empties the path stack.
        FileOperations.clearFilePath();
        super.onDestroy();
        if (mFileAdapter != null) {
            mFileAdapter.release();
        }
        mStack.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当Fragment可见时
        if (isAdded() && isVisibleToUser) {
            requestPermissions();
        }
    }

    /**
     * 刷新当前目录内容，内部仍基于当前目录重新加载，用于下拉刷新入口。
     */
    private void refreshCurrentPath() {
        // Reloads mCurrentPath without changing mStack.
        loadFileList(mCurrentPath);
    }

    private void syncHiddenFileMenu() {
        // The check state is applied in a posted Runnable, after the menu was inflated in
        // initContent. Exactly one of R.id.xm and R.id.xj is checked, according to the
        // configuration flag.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                Menu menu = mToolbar.getMenu();
                MenuItem checkHidden = menu.findItem(R.id.xm);
                MenuItem hideHidden = menu.findItem(R.id.xj);
                if (ContentIds.getConfiguration().isShowHiddenFile()) {
                    checkHidden.setChecked(true);
                } else {
                    hideHidden.setChecked(true);
                }
            }
        });
    }
}
