/*
 * Tracks installed applications and their storage sizes. It builds AppEntry objects in staged
 * batches on a background Looper and reports progress as numbered messages to an EventHandler.
 * startLoading refreshes installedApps and posts MSG_START_LOADING. SizeHandler then creates
 * entries six at a time, loads icons two at a time, and computes sizes one package per message,
 * either through StorageStatsHelper on API 26 and up or through reflective PackageManager calls
 * answered by statsObserver. queryEntries posts a request and waits up to 500 ms for
 * processRequest, running on the handler thread, to filter and sort entries. The entriesByPackage
 * monitor guards installedApps, the map and the list, and requestLock guards the request fields.
 */
package unnamed;

import android.app.usage.StorageStats;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.UserHandle;
import android.text.format.Formatter;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * context, packageManager and userId are static, so every constructed instance overwrites the
 * values seen by all other instances.
 */
public class AppSizeManager {
    private static final String TAG = StringDecoder.decode("");
    static Context context;// 上下文
    static PackageManager packageManager;
    /**
     * Passed as the flags argument of getInstalledApplications and getApplicationInfo.
     */
    static int userId;

    /**
     * Instances waiting for processRequest. SizeHandler drains this list at the start of every
     * message, whatever its what value.
     */
    final ArrayList<AppSizeManager> pendingRequests = new ArrayList<>();// 挂起的请求
    final SizeHandler handler;// 计算大小的Handler
    final RequestQueue requestQueue = new RequestQueue();
    /**
     * Keyed by package name. Code that reads or writes this map, entryList or installedApps
     * synchronizes on this map.
     */
    final HashMap<String,AppEntry> entriesByPackage = new HashMap<>();// 包信息的Map
    /**
     * Holds entries in creation order. Additions also lock the list itself, because getEntries
     * copies it holding only that lock.
     */
    final ArrayList<AppEntry> entryList = new ArrayList<>();// 包实体对象的集合
    List<ApplicationInfo> installedApps = new ArrayList<>();// 已经安装的应用集合
    /**
     * Each created AppEntry takes the current value and increments it, so ids start at 1 and
     * follow creation order.
     */
    long nextId = 1;// 下一个应用的ID
    /**
     * Held weakly, so this manager alone does not keep the callback reachable.
     */
    public WeakReference<SizeCallback> callback;
    PackageChangeReceiver receiver;// 包修改的广播接收器


    // 请求时存放的字段
    boolean requestPending;// 是否在请求中
    /**
     * Guards filter, sortOrder, sortedResult, blocking and requestPending. It is also the monitor
     * that queryEntries waits on and processRequest notifies.
     */
    final Object requestLock = new Object();
    PackageFilter filter;
    Comparator<AppEntry> sortOrder;
    ArrayList<AppEntry> sortedResult;
    /**
     * False while queryEntries is still waiting. Once it is true, processRequest delivers the
     * result through eventHandler message 1 instead of notifyAll.
     */
    boolean blocking;
    /**
     * Package whose size computation is in flight. While it is non-null, MSG_CAPACITY_CHANGED
     * starts nothing new.
     */
    String currentPackage;

    public boolean loading = false;// 获取应用信息是否在加载状态
    boolean hasDisabledApps;// 是否存在被禁用的App
    final EventHandler eventHandler = new EventHandler();// 事件Handler
    /**
     * Last filtered and sorted list produced by processRequest, kept even when the waiting caller
     * has already given up.
     */
    public ArrayList<AppEntry> entries;

    /**
     * 构造器
     * @param callback 回调接口
     * @param context 上下文
     * @param looper looper
     * @param userId 查询应用信息时使用的标志
     */
    AppSizeManager(SizeCallback callback, Context context, Looper looper, int userId) {
        this.callback = new WeakReference<>(callback);
        AppSizeManager.context = context;
        packageManager = context.getPackageManager();
        AppSizeManager.userId = userId;
        // Every loading stage and every queued request runs on this looper's thread.
        handler = new SizeHandler(looper);// 实例化Handler
        // 等待1毫秒
        synchronized (entriesByPackage) {
            try {
                // Calling wait requires holding the monitor, which is why it sits inside the
                // synchronized block. It pauses the constructing thread for about 1 ms.
                entriesByPackage.wait(1);
            } catch (InterruptedException ignored) {}
        }
    }

    /**
     * 停止加载
     */
    void stopLoading() {
        handler.removeMessages(SizeHandler.MSG_PROCESS_REQUESTS, this);
        if (!loading) return;
        loading = false;
        // Unregistering stops package broadcasts from reaching addPackage and removePackage.
        // addPackage also returns early once loading is false.
        if (receiver != null) {
            receiver.unregister();
            receiver = null;
        }
    }

    /**
     * 开始加载
     */
    void startLoading() {
        // Guards against re-entry, so a second call neither registers another receiver nor
        // restarts the batches.
        if (loading) {
            Logger.warn(TAG, StringDecoder.decode(""));
            return;
        }
        Logger.info(TAG, StringDecoder.decode(""));
        loading = true;
        // The receiver is created once per loading period and dropped in stopLoading.
        if (receiver == null) {
            receiver = new PackageChangeReceiver();
            receiver.register();
        }

        // 如果版本是8.0以上且列表为空,先用查询到的Activity所属的应用填充列表
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When the list is empty on API 26 and up, it is filled with the packages of
            // activities matching a decoded action and category. This manager's own package and
            // one other decoded package name are excluded. A failed lookup for one package is
            // printed and skipped.
            if (installedApps != null && installedApps.size() == 0) {
                Intent intent = new Intent(StringDecoder.decode(""), null);
                intent.addCategory(StringDecoder.decode(""));
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                for (ResolveInfo info : activities) {
                    if (!info.activityInfo.packageName.equals(context.getPackageName()) &&
                            !info.activityInfo.packageName.equals(StringDecoder.decode(""))) {
                        try {
                            ApplicationInfo applicationInfo = packageManager
                                    .getApplicationInfo(info.activityInfo.packageName, 0);
                            installedApps.add(applicationInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // 已安装的应用集合
        installedApps = packageManager.getInstalledApplications(userId);
        // Null guard, so the later size() and get() calls on installedApps cannot throw.
        if (installedApps == null) {
            installedApps = new ArrayList<>();
        }

        Log.d(TAG, StringDecoder.decode("") + installedApps.size());

        // 更新APK信息
        synchronized (entriesByPackage) {

            // 如果需要重置,清空entriesByPackage和entryList;否则将entryList中所有包实体对象标记为需要重新计算大小
            if (requestQueue.shouldClearCache(context.getResources())) {
                // When RequestQueue.shouldClearCache reports a change for the current resources,
                // all entries are dropped and recreated from scratch by MSG_START_LOADING.
                entriesByPackage.clear();
                entryList.clear();
            } else {
                // Otherwise existing entries keep their labels and icons but are marked sizeStale,
                // so MSG_CAPACITY_CHANGED computes their sizes again.
                for (int i = 0; i < entryList.size(); i++) {
                    AppEntry entry = entryList.get(i);
                    entry.sizeStale = true;
                }
            }

            // 初始化hasDisabledApps为false
            hasDisabledApps = false;
            // 检查是否有被禁用的app,并更新已存在的包实体对象的应用信息
            for (int i = 0; i < installedApps.size(); i++) {
                ApplicationInfo app = installedApps.get(i);
                // hasDisabledApps was reset just above, so it ends true only if some app in the
                // fresh list is disabled.
                if (!app.enabled) {
                    hasDisabledApps = true;
                }
                AppEntry entry = entriesByPackage.get(app.packageName);
                // Existing entries receive the fresh ApplicationInfo. Packages without an entry
                // get one later, in MSG_START_LOADING.
                if (null != entry) {
                    entry.appInfo = app;
                }
            }
        }

        // Clearing the in-flight mark lets MSG_CAPACITY_CHANGED start a new computation even if an
        // earlier one never reported back.
        currentPackage = null;
        // 如果handler中没有加载消息,发送消息
        if (!handler.hasMessages(SizeHandler.MSG_START_LOADING)) {
            // The hasMessages check keeps two batch chains from running at once.
            Logger.debug(TAG, StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode(""));
            handler.sendEmptyMessage(SizeHandler.MSG_START_LOADING);
        }
    }

    /**
     * 计算大小的Handler
     */
    class SizeHandler extends Handler {
        /**
         * True once eventHandler has been sent message 6 with argument 1 during a loading run. It
         * is reset, and message 6 with argument 0 sent, when every size has been computed.
         */
        boolean pendingCheck;
        // 处理挂起的请求
        private static final int MSG_PROCESS_REQUESTS = 1;
        // 装载应用信息
        private static final int MSG_START_LOADING = 2;
        // 加载应用条目的资源
        private static final int MSG_END_LOADING = 3;
        // 计算应用容量
        private static final int MSG_CAPACITY_CHANGED= 4;
        // 无法计算时返回的大小
        private static final long SIZE_INVALID = -2L;

        public SizeHandler(Looper looper) {
            super(looper);
        }

        /**
         * Requests are copied and cleared under the pendingRequests lock but processed outside it,
         * so queryEntries can add new requests while filtering runs. Any message therefore serves
         * queued queries before its own stage.
         */
        @Override
        public void handleMessage(Message message) {
            ArrayList<AppSizeManager> pendingRequest = null;
            synchronized (pendingRequests) {
                if (pendingRequests.size() > 0) {
                    pendingRequest = new ArrayList<>(pendingRequests);
                    pendingRequests.clear();
                }
            }
            if (pendingRequest != null) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pendingRequest.size());
                for (int i=0; i<pendingRequest.size(); i++) {
                    pendingRequest.get(i).processRequest();
                }
            }
            switch (message.what) {
                case MSG_START_LOADING:
                    long now = System.currentTimeMillis();
                    int nextIndex = 0;
                    int numCreated = 0;
                    synchronized (entriesByPackage) {
                        Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                        // 每次最多创建6个包实体对象
                        for (; nextIndex < installedApps.size() && numCreated < 6; nextIndex++) {
                            // Sent once per run, on the first item handled by any stage, until
                            // pendingCheck is reset.
                            if (!pendingCheck) {
                                pendingCheck = true;
                                Message msg = eventHandler.obtainMessage(6, Integer.valueOf(1));
                                eventHandler.sendMessage(msg);
                            }
                            ApplicationInfo info = installedApps.get(nextIndex);
                            // The loop index starts at 0 on every message and skips packages that
                            // already have entries. Example: with 20 apps and no entries, the
                            // passes create 6, 6, 6 and then 2 entries.
                            AppEntry entry = entriesByPackage.get(info.packageName);
                            if (entry == null) {
                                numCreated++;
                                createEntry(info);// 创建包实体对象
                            }
                        }
                        Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    // Six creations mean more may remain, so the stage repeats. Fewer means the
                    // scan reached the end, so event 7 is posted once and icon loading begins.
                    // With exactly 18 apps, the fourth pass creates 0 and moves on.
                    if (numCreated >= 6) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        sendEmptyMessage(MSG_START_LOADING);
                    } else {
                        // 消息为空发送消息
                        if (!eventHandler.hasMessages(7)) {
                            eventHandler.sendEmptyMessage(7);
                        }
                        sendEmptyMessage(MSG_END_LOADING);
                    }
                    break;
                case MSG_END_LOADING:
                    int numDone = 0;
                    synchronized (entriesByPackage) {
                        Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                        // 每次最多加载2个包实体对象的资源
                        for (int index = 0; index < entryList.size() && numDone < 2; index++) {
                            // 获取第index个包实体对象
                            AppEntry entry = entryList.get(index);
                            // Entries that already have an icon and are mounted are skipped
                            // without counting toward the batch.
                            if (entry.icon != null && entry.mounted) {
                                continue;
                            }
                            // Locked on the entry as well, matching statsObserver, which takes
                            // entriesByPackage and then the entry in the same order.
                            synchronized (entry) {
                                // 加载此App的资源
                                if (entry.ensureIconLoaded(context, packageManager)) {
                                    if (!pendingCheck) {
                                        pendingCheck = true;
                                        Message msg = eventHandler.obtainMessage(6, Integer.valueOf(1));
                                        eventHandler.sendMessage(msg);
                                    }
                                    // Only entries whose ensureIconLoaded returned true count
                                    // toward the batch limit of 2.
                                    numDone++;
                                }
                            }
                        }
                        Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    // Event 3 is posted at most once per batch that loaded something.
                    if (numDone > 0) {
                        if (!eventHandler.hasMessages(3)) {
                            eventHandler.sendEmptyMessage(3);
                        }
                    }
                    // Two loads mean more entries may need icons, so the stage repeats. Otherwise
                    // it moves on to sizes. Example: three pending icons take passes of 2 and then
                    // 1, followed by MSG_CAPACITY_CHANGED.
                    if (numDone >= 2) {
                        sendEmptyMessage(MSG_END_LOADING);
                    } else {
                        sendEmptyMessage(MSG_CAPACITY_CHANGED);
                    }
                    break;
                case MSG_CAPACITY_CHANGED:
                    synchronized (entriesByPackage) {
                        Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                        // A computation is in flight. Nothing is re-posted here, because the
                        // completion path clears currentPackage and posts this message again.
                        if (currentPackage != null) {
                            Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                            return;
                        }
                        // Uptime base for the 20-second check below, so wall-clock changes do not
                        // affect it.
                        long tempTime = SystemClock.uptimeMillis();
                        for (int i=0; i<entryList.size(); i++) {
                            AppEntry entry = entryList.get(i);
                            // Only entries whose size is -1 or that are marked stale need work.
                            if (entry.size != -1 && !entry.sizeStale) {
                                continue;
                            }
                            // 距上次计算超过20秒才重新计算
                            if (entry.sizeLoadStart == 0 || entry.sizeLoadStart < tempTime - 20 * 1000) {
                                if (!pendingCheck) {
                                    pendingCheck = true;
                                    Message msg = eventHandler.obtainMessage(6, Integer.valueOf(1));
                                    eventHandler.sendMessage(msg);
                                }
                                // Both fields are set before the call so that the throttle above
                                // and the completion match in statsObserver see this attempt.
                                entry.sizeLoadStart = tempTime;
                                currentPackage = entry.appInfo.packageName;
                                try {
                                    int apiVersion = Build.VERSION.SDK_INT;
                                    if (currentPackage != null) {
                                        // 通过反射调用PackageManager的方法计算大小
                                        PackageManager pm = packageManager;
                                        Class<?> c = pm.getClass();
                                        // On API 26 and up the stats come back synchronously, and
                                        // only the first element of the list is used.
                                        if (apiVersion >= Build.VERSION_CODES.O) {
                                            List<StorageStats> storageStats = StorageStatsHelper
                                                    .queryStorageStats(context, currentPackage);
                                            if (storageStats != null && storageStats.size() > 0) {
                                                StorageStats stats = storageStats.get(0);
                                                // Clearing these two fields marks the entry as done,
                                                // so the scan above skips it next time.
                                                entry.sizeStale = false;
                                                entry.sizeLoadStart = 0;
                                                //应用大小
                                                long appSize = stats.getAppBytes();
                                                //数据大小
                                                long dataSize = stats.getDataBytes();
                                                //缓存大小
                                                long cacheSize = stats.getCacheBytes();

                                                // the data bytes already hold the cache
                                                long newSize = appSize + dataSize;
                                                boolean changed = false;
                                                // On this path the external fields mirror the same
                                                // totals. Example: app 40 MB, data 10 MB and cache 2
                                                // MB give size 50 MB, and both internalSize and
                                                // externalSize are also 50 MB.
                                                if (entry.size != newSize
                                                        || entry.cacheSize != stats.getCacheBytes()
                                                        || entry.codeSize != stats.getAppBytes()
                                                        || entry.dataSize != stats.getDataBytes()
                                                        || entry.externalCodeSize != appSize
                                                        || entry.externalDataSize != dataSize
                                                        || entry.externalCacheSize != cacheSize) {
                                                    changed = true;
                                                    entry.size = newSize;
                                                    entry.cacheSize = stats.getCacheBytes();
                                                    entry.codeSize = stats.getAppBytes();
                                                    entry.dataSize = stats.getDataBytes();
                                                    entry.externalCodeSize = appSize;
                                                    entry.externalDataSize = dataSize;
                                                    entry.externalCacheSize = cacheSize;
                                                    entry.sizeStr = formatSize(entry.size);
                                                    entry.internalSize = stats.getAppBytes() + stats.getDataBytes();
                                                    entry.internalSizeStr = formatSize(entry.internalSize);
                                                    entry.externalSize = stats.getAppBytes() + stats.getDataBytes();
                                                    entry.externalSizeStr = formatSize(entry.externalSize);
                                                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + entry.label + " " + entry + StringDecoder.decode("") + entry.sizeStr);
                                                }
                                                // Event 4, carrying the package name, is sent only
                                                // when some field actually changed.
                                                if (changed) {
                                                    Message msg = eventHandler.obtainMessage(4,
                                                            currentPackage);
                                                    eventHandler.sendMessage(msg);
                                                }

                                                // The copy comes from currentPackage itself, so this
                                                // branch is always taken. It clears the in-flight
                                                // mark and chains to the next entry.
                                                String doneTargetPackageName = currentPackage;
                                                if (doneTargetPackageName == null
                                                        || doneTargetPackageName.equals(currentPackage)) {
                                                    currentPackage = null;
                                                    sendEmptyMessage(MSG_CAPACITY_CHANGED);
                                                }
                                            } else {
                                                // Empty or null stats store SIZE_INVALID (-2). The
                                                // size is then not -1 and the entry is no longer
                                                // stale, so it is not picked again until
                                                // startLoading marks it stale.
                                                entry.size = SIZE_INVALID;
                                                entry.sizeStale = false;
                                                currentPackage = null;
                                                sendEmptyMessage(MSG_CAPACITY_CHANGED);
                                            }
                                        } else if (apiVersion >= Build.VERSION_CODES.N) {
                                            // Below API 26, an int is obtained by calling a
                                            // decoded UserHandle method on packageManager. A
                                            // decoded PackageManager method taking (String, int,
                                            // IPackageStatsObserver) is then invoked. The result
                                            // arrives later in statsObserver, and currentPackage
                                            // stays set until then.
                                            Method handleMethod = UserHandle.class.getDeclaredMethod(StringDecoder.decode(""));
                                            int handleValue = (int) handleMethod.invoke(packageManager);

                                            Method statsMethod = c.getDeclaredMethod(
                                                    StringDecoder.decode(""), String.class,
                                                    int.class, IPackageStatsObserver.class);

                                            statsMethod.invoke(packageManager, currentPackage,
                                                    handleValue, statsObserver);
                                        } else {
                                            Method handleMethod = UserHandle.class.getDeclaredMethod(StringDecoder.decode(""));
                                            int handleValue = (int) handleMethod.invoke(packageManager);

                                            Method statsMethod = c.getDeclaredMethod(
                                                    StringDecoder.decode(""), String.class,
                                                    int.class, IPackageStatsObserver.class);

                                            statsMethod.invoke(packageManager, currentPackage,
                                                    handleValue, statsObserver);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                                    e.printStackTrace();
                                    // Any failure also stores -2 and moves on, so one failing
                                    // package does not stop the chain.
                                    entry.size = SIZE_INVALID;
                                    entry.sizeStale = false;
                                    currentPackage = null;
                                    sendEmptyMessage(MSG_CAPACITY_CHANGED);
                                }
                            }
                            Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                            return;
                        }
                        // 所有应用的容量都已计算完成
                        if (!eventHandler.hasMessages(5)) {
                            eventHandler.sendEmptyMessage(5);
                            pendingCheck = false;
                            Message msg = eventHandler.obtainMessage(6, Integer.valueOf(0));
                            eventHandler.sendMessage(msg);
                        }
                        Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    break;
            }
        }

        /**
         * 创建App包实体对象
         * @param app 已安装的app对象
         */
        AppEntry createEntry(ApplicationInfo app) {
            // 在包信息的Map中寻找获取包实体对象
            AppEntry entry = entriesByPackage.get(app.packageName);
            // Called from MSG_START_LOADING while entriesByPackage is held. For an existing entry
            // it only refreshes appInfo when the object differs.
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + app.packageName + StringDecoder.decode("") + entry);
            if (entry == null) {
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode(""))
                        .append(app.packageName);
                // 根据app包信息,实例化包实体对象
                entry = new AppEntry(context, app, nextId++);
                // 将包实体对象放入到Map中
                entriesByPackage.put(app.packageName, entry);
                // Also locked on the list, because getEntries copies entryList holding only this
                // lock.
                synchronized (entryList) {
                    // 将包实体对象放入到entryList中
                    entryList.add(entry);
                }
            } else if (entry.appInfo != app) {
                // 如果包信息有更新,更新包实体对象的包信息
                entry.appInfo = app;
            }
            return entry;
        }

        // 计算应用存储空间时的回调函数
        public final IPackageStatsObserver.Stub statsObserver =
                new IPackageStatsObserver.Stub() {

                    // Invoked by the system for the reflective call, possibly on a thread other
                    // than the looper. The locks are taken in the same order as in
                    // MSG_END_LOADING.
                    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                        synchronized (entriesByPackage) {
                            Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                            // 获取完成计算大小的应用的包实体对象
                            AppEntry entry = entriesByPackage.get(pStats.packageName);
                            // A package removed in the meantime has no entry. Its stats are
                            // dropped, but the in-flight mark is still handled below.
                            if (entry != null) {
                                boolean changed = false;
                                // 清除需要重新计算的标记
                                synchronized (entry) {
                                    entry.sizeStale = false;
                                    entry.sizeLoadStart = 0;
                                    // 外部代码和OBB大小
                                    long linkSize = pStats.externalCodeSize + pStats.externalObbSize;
                                    // 外部数据和媒体数据大小
                                    long linkDataSize = pStats.externalDataSize + pStats.externalMediaSize;
                                    // 缓存大小
                                    long cacheSize = pStats.cacheSize;
                                    // 新的app大小
                                    long newSize = linkSize + linkDataSize + internalSize(pStats) + cacheSize;
                                    // 更新AppEntry的属性值
                                    if (entry.size != newSize
                                            || entry.cacheSize != pStats.cacheSize
                                            || entry.codeSize != pStats.codeSize
                                            || entry.dataSize != pStats.dataSize
                                            || entry.externalCodeSize != linkSize
                                            || entry.externalDataSize != linkDataSize
                                            || entry.externalCacheSize != pStats.externalCacheSize) {
                                        // Example: code 30, data 8, cache 2, external code 1, OBB
                                        // 4, external data 3, media 5 give linkSize 5,
                                        // linkDataSize 8 and internal 38, so newSize is 53. The
                                        // external cache size is stored but is not part of
                                        // newSize.
                                        changed = true;
                                        // 总大小等于外部大小+内部大小+缓存大小
                                        entry.size = newSize;
                                        //缓存大小
                                        entry.cacheSize = pStats.cacheSize;
                                        //代码大小
                                        entry.codeSize = pStats.codeSize;
                                        //数据大小
                                        entry.dataSize = pStats.dataSize;
                                        //外部代码和OBB大小
                                        entry.externalCodeSize = linkSize;
                                        //外部数据大小
                                        entry.externalDataSize = linkDataSize;
                                        //外部缓存目录的大小
                                        entry.externalCacheSize = pStats.externalCacheSize;
                                        // 获取内外存总大小格式化
                                        entry.sizeStr = formatSize(entry.size);
                                        // 获取内存大小
                                        entry.internalSize = internalSize(pStats);
                                        // internalSize excludes the cache. In the example above it
                                        // is 38, while the total is 53.
                                        entry.internalSizeStr = formatSize(entry.internalSize);
                                        // 外部储存大小
                                        entry.externalSize = externalSize(pStats);
                                        // externalSize includes the external cache. In the example
                                        // it is 1+3+1+5+4 = 14.
                                        entry.externalSizeStr = formatSize(entry.externalSize);
                                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + entry.label + " " + entry + StringDecoder.decode("") + entry.sizeStr);

                                    }
                                }
                                if (changed) {
                                    Message msg = eventHandler.obtainMessage(4,
                                            pStats.packageName);
                                    eventHandler.sendMessage(msg);
                                }
                            }
                            // The mark is cleared only for the awaited package, or when none is
                            // awaited. A late callback for another package after startLoading
                            // reset the mark therefore does not start a second chain.
                            String tempCurrentPackage = currentPackage;
                            if (tempCurrentPackage == null
                                    || tempCurrentPackage.equals(pStats.packageName)) {
                                currentPackage = null;
                                sendEmptyMessage(MSG_CAPACITY_CHANGED);
                            }
                            Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                };

        /**
         * 获取外存数据大小
         * @param stats 数据存储对象
         */
        private long externalSize(PackageStats stats) {
            // Sums the five external counters. Null stats yield SIZE_INVALID.
            if (stats != null) {
                return stats.externalCodeSize + stats.externalDataSize
                        + stats.externalCacheSize + stats.externalMediaSize
                        + stats.externalObbSize;
            }
            return SIZE_INVALID;
        }

        /**
         * 获取内存数据的大小
         * @param stats 数据存储对象
         */
        private long internalSize(PackageStats stats) {
            // Code plus data only. The cache is counted separately by the caller.
            if (stats != null) {
                return stats.codeSize + stats.dataSize;
            }
            return SIZE_INVALID;
        }

        /*
         * 格式化容量bytes
         */
        private String formatSize(long size) {
            // Negative sizes such as SIZE_INVALID give null, so the size strings stay null for
            // unknown sizes.
            if (size >= 0) {
                return Formatter.formatFileSize(context, size);
            }
            return null;
        }

    }

    /**
     * 广播接收器
     */
    private class PackageChangeReceiver extends BroadcastReceiver {

        /**
         * The first filter has three decoded actions and a data scheme, so it only matches intents
         * carrying a URI of that scheme. The second has no scheme and matches intents without
         * data. Both register this same receiver.
         */
        void register() {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addDataScheme(StringDecoder.decode(""));

            AppSizeManager.context.registerReceiver(this, filter);

            IntentFilter sdFilter = new IntentFilter();
            sdFilter.addAction(StringDecoder.decode(""));
            sdFilter.addAction(StringDecoder.decode(""));
            AppSizeManager.context.registerReceiver(this, sdFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // For the first three actions the package name is the data URI's scheme-specific part.
            String actionString = intent.getAction();
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + actionString);
            if (StringDecoder.decode("").equals(actionString)) {
                String pkgName = intent.getData().getEncodedSchemeSpecificPart();
                addPackage(pkgName);
            } else if (StringDecoder.decode("").equals(actionString)) {
                String pkgName = intent.getData().getEncodedSchemeSpecificPart();
                removePackage(pkgName);
            } else if (StringDecoder.decode("").equals(actionString)) {
                String pkgName = intent.getData().getEncodedSchemeSpecificPart();
                onPackageChanged(pkgName);
            } else if (StringDecoder.decode("").equals(actionString)
                    || StringDecoder.decode("").equals(actionString)) {
                // The two data-less actions carry a string-array extra of package names. Only the
                // first of the two leads to onPackageChanged for each name; the other reaches this
                // branch but changes nothing.
                String pkgList[] = intent.getStringArrayExtra(
                        StringDecoder.decode(""));
                if (pkgList != null && pkgList.length != 0
                        && StringDecoder.decode("").equals(actionString)) {
                    for (String pkgName : pkgList) {
                        onPackageChanged(pkgName);
                    }
                }
            }
        }

        void unregister() {
            // A single unregisterReceiver call removes both registrations made in register.
            AppSizeManager.context.unregisterReceiver(this);
        }
    }

    /**
     * 包删除
     */
    void removePackage(String pkgName) {
        synchronized (entriesByPackage) {
            Log.v(TAG, StringDecoder.decode(""));
            // Removal is driven by installedApps. A package absent from that list changes nothing,
            // even if an entry exists for it.
            int idx = indexOfPackage(pkgName);
            new StringBuilder().append(StringDecoder.decode("")).append(pkgName)
                    .append(StringDecoder.decode("")).append(idx);
            if (idx >= 0) {
                // 获取包名对应的包实体对象
                AppEntry entry = entriesByPackage.get(pkgName);
                new StringBuilder().append(StringDecoder.decode("")).append(entry);
                if (entry != null) {
                    entriesByPackage.remove(pkgName);
                    synchronized (entryList) {
                        entryList.remove(entry);
                    }
                    // 在包集合中删除此包实体对象
                }
                // Only removing a disabled app can change hasDisabledApps, and then the remaining
                // list is rescanned. Example: removing the only disabled app leaves the flag
                // false.
                ApplicationInfo info = installedApps.get(idx);
                installedApps.remove(idx);
                if (!info.enabled) {
                    hasDisabledApps = false;
                    for (int i = 0; i < installedApps.size(); i++) {
                        if (!installedApps.get(i).enabled) {
                            hasDisabledApps = true;
                            break;
                        }
                    }
                }
                // Event 2 is posted at most once while one is queued.
                if (!eventHandler.hasMessages(2)) {
                    eventHandler.sendEmptyMessage(2);
                }
            }
            Log.v(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 包修改
     */
    void onPackageChanged(String pkgName) {
        // The old entry is discarded, so the next MSG_START_LOADING creates a new AppEntry with a
        // new id. When loading is false, addPackage returns early and the package stays absent
        // until the next startLoading.
        removePackage(pkgName);
        addPackage(pkgName);
    }

    /**
     * 包增加
     */
    void addPackage(String pkgName) {
        try {
            synchronized (entriesByPackage) {
                Log.v(TAG, StringDecoder.decode(""));
                new StringBuilder().append(StringDecoder.decode("")).append(pkgName);
                // Additions are ignored outside a loading period. The full list is refreshed on
                // the next startLoading anyway.
                if (!loading) {
                    Log.v(TAG, StringDecoder.decode(""));
                    return;
                }
                // A package already in installedApps is not added twice.
                int idx = indexOfPackage(pkgName);
                if (idx >= 0) {
                    StringDecoder.decode("");
                    Log.v(TAG, StringDecoder.decode(""));
                    return;
                }
                // A package that no longer exists throws NameNotFoundException, which the outer
                // catch swallows, so nothing is added.
                ApplicationInfo info = packageManager.getApplicationInfo(pkgName,
                        userId);
                if (!info.enabled) {
                    hasDisabledApps = true;
                }
                installedApps.add(info);
                // Only installedApps is updated here. The AppEntry is created by
                // MSG_START_LOADING, which is posted if none is queued.
                if (!handler.hasMessages(SizeHandler.MSG_START_LOADING)) {
                    Log.d(TAG, StringDecoder.decode(""));
                    handler.sendEmptyMessage(SizeHandler.MSG_START_LOADING);
                }
                if (!eventHandler.hasMessages(2)) {
                    eventHandler.sendEmptyMessage(2);
                }
                Log.v(TAG, StringDecoder.decode(""));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * 通过包名获取索引值
     */
    int indexOfPackage(String pkgName) {
        // Scans from the end and returns the last match, or -1 when the package is absent. The
        // caller must hold the entriesByPackage lock.
        for (int i=installedApps.size()-1; i>=0; i--) {
            if (installedApps.get(i).packageName.equals(pkgName)) {
                return i;
            }
        }
        return -1;
    }

    public void deliverEvents(boolean isForeground) {
        if (eventHandler != null) {
            // Passes the foreground flag, together with this instance, to EventHandler.
            eventHandler.notifyForeground(this, isForeground);
        }
    }

    /**
     * 设置过滤条件和排序方式,并等待后台线程返回结果(最多等待500毫秒)
     */
    public ArrayList<AppEntry> queryEntries(PackageFilter filter, Comparator<AppEntry> sortOrder) {
        // It must be called off the handler's looper thread: processRequest runs on that thread
        // and could not run while the caller blocks, so such a call would wait the full 500 ms and
        // return null.
        Logger.info(TAG, StringDecoder.decode("")+Thread.currentThread().getName());
        synchronized (requestLock) {
            Logger.info(TAG, StringDecoder.decode(""));
            // Request fields are written under both locks. MSG_PROCESS_REQUESTS is only needed as
            // a trigger, since any message drains pendingRequests.
            synchronized (pendingRequests) {
                Logger.info(TAG, StringDecoder.decode(""));
                pendingRequests.add(this);
                requestPending = true;
                blocking = false;
                this.filter = filter;
                this.sortOrder = sortOrder;
                sortedResult = null;
                if (!handler.hasMessages(SizeHandler.MSG_PROCESS_REQUESTS)) {
                    Message msg = handler.obtainMessage(SizeHandler.MSG_PROCESS_REQUESTS);
                    handler.sendMessage(msg);
                }
            }
            // Wait for the background thread to process our request.
            final long WAIT_TIME = 500;
            final long endTime = SystemClock.uptimeMillis() + WAIT_TIME;
            // Looping on sortedResult covers spurious wakeups and interrupts. wait releases
            // requestLock so processRequest can publish. Example: a result ready after 120 ms is
            // returned, while one ready after 600 ms leaves null.
            while (sortedResult == null) {
                final long now = SystemClock.uptimeMillis();
                if (now >= endTime) {
                    break;
                }
                try {
                    requestLock.wait(endTime - now);
                } catch (InterruptedException ignored) {

                }
            }
            // If the background thread didn't get it back for us, just give up.
            blocking = true;
            // blocking was set while still holding requestLock, so a processRequest finishing
            // later posts eventHandler message 1 instead of notifying.
            Logger.info(TAG, StringDecoder.decode("") + (sortedResult == null));
            if (sortedResult != null) {
                Log.d(TAG, StringDecoder.decode("") + sortedResult.size());
            }
            return sortedResult;
        }
    }

    /**
     * 处理请求返回结果
     */
    public void processRequest() {
        Logger.info(TAG, StringDecoder.decode("")+Thread.currentThread().getName());
        ArrayList<AppEntry> filteredApps = null;
        PackageFilter tempFilter;
        Comparator<AppEntry> tempComparator;
        synchronized (requestLock) {
            // The request was already taken by an earlier processRequest, so this call does
            // nothing.
            if (!requestPending) {
                // Whoops, the request has been cancelled.  We'll ignore it.
                return;
            }
            tempFilter = filter;
            tempComparator = sortOrder;
            // Snapshotting and clearing the fields releases requestLock quickly. A newer
            // queryEntries can then re-arm requestPending while filtering runs.
            requestPending = false;
            filter = null;
            sortOrder = null;
        }
        if (tempFilter != null) {
            // The filter is initialised once before any filterApp call.
            tempFilter.init();
        }
        ArrayList<ApplicationInfo> allApps;
        synchronized (entriesByPackage) {
            // 复制一份应用列表
            allApps = new ArrayList<>(installedApps);
        }
        filteredApps = new ArrayList<>();
        String label = StringDecoder.decode("");
        Logger.verbose(TAG,label);
        for (int i=0; i<allApps.size(); i++) {
            ApplicationInfo info = allApps.get(i);
            if (tempFilter == null || tempFilter.filterApp(info)) {
                AppEntry entry = null;
                synchronized (entriesByPackage) {
                    Logger.debug(TAG, StringDecoder.decode("")+Thread.currentThread().getName());
                    Logger.debug(TAG,StringDecoder.decode(""));
                    // This may create entries that MSG_START_LOADING has not reached yet, along
                    // with their labels and state.
                    entry = getOrCreateEntry(info);
                    entry.ensureLabel(context);
                    entry.updateState(context);
                    Logger.debug(TAG,StringDecoder.decode("")+info.packageName + StringDecoder.decode("") + entry);
                    // This manager's own package gets an entry but is never returned.
                    if (!info.packageName.equals(context.getPackageName())) {
                        filteredApps.add(entry);
                    }
                    Logger.debug(TAG,StringDecoder.decode(""));
                }
            }
        }
        // Sort the list.
        Collections.sort(filteredApps, tempComparator);
        synchronized (requestLock) {
            Logger.info(TAG, StringDecoder.decode("")+Thread.currentThread().getName());
            // If a newer query re-armed requestPending meanwhile, this result is dropped and the
            // newer request produces its own.
            if (!requestPending) {
                entries = filteredApps;
                if (!blocking) {
                    Log.d(TAG, StringDecoder.decode(""));
                    sortedResult = filteredApps;
                    requestLock.notifyAll();
                } else {
                    if (!eventHandler.hasMessages(1, this)) {
                        Message msg = eventHandler.obtainMessage(1, this);
                        eventHandler.sendMessage(msg);
                    }
                }
            }
        }
        // Lowers the priority of whichever thread ran this request, normally the handler's looper
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    public ArrayList<AppEntry> getEntries() {
        Logger.info(TAG, StringDecoder.decode("")+Thread.currentThread().getName());
        long time = System.currentTimeMillis();
        // Returns a creation-order snapshot. It holds only the entryList lock, not
        // entriesByPackage.
        synchronized (entryList) {
            Logger.info(TAG, StringDecoder.decode("")+Thread.currentThread().getName()+ StringDecoder.decode("") + (System.currentTimeMillis() - time));
            return new ArrayList<>(entryList);
        }
    }

    /**
     * The caller must hold entriesByPackage, as processRequest does. This behaves like createEntry
     * but logs through Logger.
     */
    AppEntry getOrCreateEntry(ApplicationInfo app) {
        AppEntry entry = entriesByPackage.get(app.packageName);
        Logger.debug(TAG,StringDecoder.decode("")+app.packageName + StringDecoder.decode("") + entry);
        if (entry == null) {
            Logger.verbose(TAG,StringDecoder.decode("")+app.packageName);
            entry = new AppEntry(context, app, nextId++);
            entriesByPackage.put(app.packageName, entry);
            synchronized (entryList) {
                entryList.add(entry);
            }
        } else if (entry.appInfo != app) {
            entry.appInfo = app;
        }
        return entry;
    }

    public void setForeground(boolean loading) {
        if (loading) {
            startLoading();
        } else {
            stopLoading();
        }
        // loading ends up equal to the argument, even when startLoading or stopLoading returned
        // early.
        this.loading = loading;
    }
}
