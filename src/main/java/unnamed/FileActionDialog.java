package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.file.organize.content.ContentIds;
import com.file.organize.content.ZFileBean;

/**
 * 用于处理文件操作的类，包括显示文件信息、重命名对话框、删除确认等。
 */
public class FileActionDialog {

    public FileActionDialog() {}

    /**
     * 显示文件信息对话框。
     *
     * @param bean    包含文件信息的 ZFileBean 对象
     * @param context 当前上下文
     */
    public void showFileInfo(ZFileBean bean, Context context) {
        String tag = FileInfoDialog.class.getSimpleName();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            ContentIds.beforeShowDialog(appCompatActivity, tag);
            // 创建并显示文件信息对话框
            FileInfoDialog dialog = FileInfoDialog.newInstance(bean);
            dialog.show(appCompatActivity.getSupportFragmentManager(), tag);
        }
    }

    /**
     * 显示重命名对话框。
     *
     * @param path     文件路径
     * @param context  当前上下文
     * @param callback 操作结果回调
     */
    public void promptRename(String path, Context context, BoolStringCallback callback) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            ContentIds.beforeShowDialog(appCompatActivity, StringDecoder.decode(""));
            // 创建并显示重命名对话框
            RenameDialog dialog = new RenameDialog();
            dialog.setOnResultListener(new RenameDialog.OnResultListener() {
                @Override
                public void onResult(String name) {
                    // 执行重命名操作
                    FileOperations.renameFile(path, name, context, callback);
                }
            });
            dialog.show(appCompatActivity.getSupportFragmentManager(), StringDecoder.decode(""));
        }
    }

    /**
     * 显示删除确认对话框。
     *
     * @param path     文件路径
     * @param context  当前上下文
     * @param callback 操作结果回调
     */
    public void deleteFiles(String path, Context context, BoolCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        // 显示删除确认对话框
        dialog.show(new Action() {
                     @Override
                     public void invoke() {
                         // 执行删除操作
                         FileOperations.deleteFiles(path, context, callback);
                     }
                 }, null, StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    /**
     * 将源路径和目标路径交给 FileOperations.moveFiles 处理。
     *
     * @param srcPath     源文件路径
     * @param desPath     目标文件路径
     * @param context     当前上下文
     * @param locateAfter 操作结果回调
     */
    public void moveFiles(String srcPath, String desPath, Context context, BoolCallback locateAfter) {
        // 执行移动文件操作
        FileOperations.moveFiles(srcPath, desPath, context, locateAfter);
    }

    /**
     * 将源路径和目标路径交给 FileOperations.unzipFiles 处理。
     *
     * @param srcPath     源路径
     * @param desPath     目标路径
     * @param context     当前上下文
     * @param locateAfter 操作结果回调
     */
    public void unzipFile(String srcPath, String desPath, Context context, BoolCallback locateAfter) {
        // 执行解压文件操作
        FileOperations.unzipFiles(srcPath, desPath, context, locateAfter);
    }

    /**
     * 将源路径和目标路径交给 FileOperations.copyFiles 处理。
     *
     * @param srcPath     源文件路径
     * @param desPath     目标文件路径
     * @param context     当前上下文
     * @param locateAfter 操作结果回调
     */
    public void copyFiles(String srcPath, String desPath, Context context, BoolCallback locateAfter) {
        // 执行复制文件操作
        FileOperations.copyFiles(srcPath, desPath, context, locateAfter);
    }
}
