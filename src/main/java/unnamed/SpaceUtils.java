/*
 * Reports device RAM and data-partition storage as short strings such as 1,234MB in an English
 * locale, each sized by formatSize in units of 1000. The memory methods read
 * ActivityManager.MemoryInfo, and the storage methods read StatFs on the data directory. Every
 * method returns an empty string when anything fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class SpaceUtils
{
    @SuppressLint("NewApi")
    public static String getTotalMemory(Context context)
    {
        try
        {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            String[] memInfo = formatSize(info.totalMem);
            return memInfo[0] + memInfo[1];
        }
        catch (Exception e)
        {
            return "";
        }
        catch (NoSuchFieldError error)
        {
            return "";
        }
    }

    public static String getAvailableMemory(Context context)
    {
        try
        {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            String[] memInfo = formatSize(info.availMem);
            return memInfo[0] + memInfo[1];
        }
        catch (Exception e)
        {
            return "";
        }
        catch (NoSuchFieldError error)
        {
            return "";
        }
    }

    public static String getTotalStorage()
    {
        try
        {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The int block size and block count are widened to long before they are multiplied,
            // so large partitions do not overflow.
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            String[] totalStorage = formatSize(totalBlocks * blockSize);
            return totalStorage[0] + totalStorage[1];
        }
        catch (Exception e)
        {
            return "";
        }
        catch (NoSuchFieldError error)
        {
            return "";
        }
    }

    public static String getAvailableStorage()
    {
        try
        {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            String[] availableStorage = formatSize(availableBlocks * blockSize);
            return availableStorage[0] + availableStorage[1];
        }
        catch (Exception e)
        {
            return "";
        }
        catch (NoSuchFieldError error)
        {
            return "";
        }
    }

    /**
     * Divides by 1000 at most twice, truncating each time, so the largest unit is MB. For example,
     * 2,500,000 becomes 2500 KB and then 2 with MB, 999 stays 999 with an empty suffix, and
     * 5,000,000,000 becomes 5,000 with MB.
     */
    public static String[] formatSize(long size)
    {
        String suffix = "";
        if (size >= 1000)
        {
            suffix = "KB";
            size /= 1000;
            if (size >= 1000)
            {
                suffix = "MB";
                size /= 1000;
            }
        }

        // Digits are grouped in threes using the default locale's separator, so 5000 prints as
        // 5,000 in an English locale. The number and the suffix are returned separately, and the
        // callers here join them with no space.
        DecimalFormat format = new DecimalFormat();
        format.setGroupingSize(3);
        return new String[]{format.format(size), suffix};
    }
}
