package unnamed;

import android.widget.ImageView;

import java.io.File;

/**
 * 基于文件的抽象图像加载类
 */
public abstract class FileImageLoader {

  /**
   * @param image 显示图像的 ImageView
   * @param file  图像文件
   */
  public abstract void loadImageFile(ImageView image, File file);

  /**
   * @param view 存放图标的 ImageView
   * @param file 图标所在文件
   */
  public void displayImage(ImageView view, File file) {
    loadImageFile(view, file);
  }
}
