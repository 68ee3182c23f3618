/*
 * Contract for loading a model into an ImageView using a radius value, and for finding the cache
 * file a model resolves to.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface ImageLoader {
    /**
     * 加载图片
     */

    void loadImage(int radius, @NonNull Object model, @NonNull ImageView imageView);

    /**
     * 获取Image缓存文件
     */

    File getImageFile(@NonNull Context context, @NonNull Object model);
}
