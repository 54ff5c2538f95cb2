/*
 * Loads a list of files on a background thread and hands the result back through an Android
 * Handler to a ResultListener. startLoading creates the handler if needed, runs onLoadStarted, and
 * starts a thread that calls loadFiles and posts the list as message 20. handleMessage then
 * forwards the list to deliverResult, which drops the handler, calls the listener and runs
 * onLoadFinished. Subclasses supply the actual loadFiles.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.file.organize.content.ZFileBean;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.List;

public class FileListLoader {

    private ResultListener listener;
    private LoaderHandler handler;
    private int loadType = -1;
    private SoftReference<Context> contextRef;

    /**
     * Holds the loader weakly so that a pending message does not keep the loader reachable.
     */
    static class LoaderHandler extends Handler {
        private WeakReference<FileListLoader> ownerRef;
        public LoaderHandler(FileListLoader owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            List<ZFileBean> files = (List<ZFileBean>) msg.obj;
            ownerRef.get().deliverResult(files);
        }
    }

    public FileListLoader(Context context, ResultListener listener) {
        this.contextRef = new SoftReference<>(context);
        this.listener = listener;
    }

    protected void onLoadStarted() {}

    protected void onLoadFinished() {}

    private void deliverResult(List<ZFileBean> files) {
        if (handler != null) {
            // Pending messages are cleared and the field is nulled, so the next startLoading
            // builds a new handler.
            handler.removeMessages(20);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        listener.onFilesLoaded(files);//执行回调

        onLoadFinished();//加载完毕钩子
    }

    public void startLoading(String[] filters) {
        if (handler == null) {
            handler = new LoaderHandler(this);
        }
        onLoadStarted();//钩子函数
        // The worker captures this handler in a local variable, so it posts to this handler even
        // if the field is cleared or replaced before loading ends.
        final LoaderHandler target = handler;

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ZFileBean> files = loadFiles(filters, loadType);

                //把结果发送给Handler
                Message msg = Message.obtain();
                msg.what = 20;
                msg.obj = files;

                target.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Runs on the worker thread, not the handler's thread; loadType is passed as currently set,
     * starting at -1.
     */
    protected List<ZFileBean> loadFiles(String[] filters, int loadType) {
        return null;
    }

    public interface ResultListener {
        void onFilesLoaded(List<ZFileBean> files);
    }
}
