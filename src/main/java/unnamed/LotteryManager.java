package unnamed;

import com.landalia.reader.shg.ui.activity.RewardActivity;

/**
 * Daily limits of the lucky draw, kept in prefs under keys of today's date: 10 phone draws (once
 * enough is read), 15 read-time draws, and at most 120 minutes of ad-free time by video.
 */
public class LotteryManager {
    /** Lottery ids of the server's /store/lottery/cfg. */
    public static final long PHONE_LOTTERY_ID = 1;
    public static final long READ_TIME_LOTTERY_ID = 2;

    public static final int PHONE_LOTTERY_TIMES = 10;
    public static final int READ_TIME_LOTTERY_TIMES = 15;
    public static final int MAX_VIDEO_MINUTES = 120;
    /** Minutes read today before the phone lottery opens. */
    public static final int PHONE_LOTTERY_READ_MINUTES = 30;

    /**
     * Appends today's date as yyyyMMdd, so every counter starts over from its default on a new
     * day. Keys of earlier days are left in prefs.
     */
    private static String key(String name) {
        return name + "_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
    }

    /**
     * A completed reward video of the lucky draw counts its ad-free minutes toward today's limit.
     */
    public static void onVideoRewarded() {
        String key = key("lottery_video_minutes");
        // Each video adds RewardActivity.NO_AD_MIN. The sum may pass 120, and getVideoProgress
        // caps it.
        PreferenceManager.getInstance().putInt(key, PreferenceManager.getInstance().getInt(key, 0) + RewardActivity.NO_AD_MIN);
    }

    /**
     * Today's video ad-free minutes in percent of the daily limit, 0 to 100.
     */
    public static int getVideoProgress() {
        int minutes = PreferenceManager.getInstance().getInt(key("lottery_video_minutes"), 0);
        // Integer percent: 30 minutes give 25, and 150 minutes give 100 after the cap.
        return Math.min(100, minutes * 100 / MAX_VIDEO_MINUTES);
    }

    public static boolean canReceiveAdFreeTime() {
        return getVideoProgress() < 100;
    }

    public static int getPhoneLotteryRemain() {
        return PreferenceManager.getInstance().getInt(key("lottery_phone_remain"), PHONE_LOTTERY_TIMES);
    }

    public static int getReadTimeLotteryRemain() {
        return PreferenceManager.getInstance().getInt(key("lottery_read_time_remain"), READ_TIME_LOTTERY_TIMES);
    }

    public static boolean hasEnoughReadTime() {
        return ReadTimeUtil.INSTANCE.getReadMinutes() >= PHONE_LOTTERY_READ_MINUTES;
    }

    public static boolean canDrawReadTimeLottery() {
        // The toast is shown here, so callers only act on the result.
        if (getReadTimeLotteryRemain() <= 0) {
            ToastUtil.show("今天的抽奖机会已用完！");
            return false;
        }
        return true;
    }

    /**
     * One draw made; the server's refusal (none left) sets what remains to 0.
     */
    public static void onLotteryDrawn(boolean isPhone, boolean accepted) {
        String key = key(isPhone ? "lottery_phone_remain" : "lottery_read_time_remain");
        int remain = isPhone ? getPhoneLotteryRemain() : getReadTimeLotteryRemain();
        // An accepted draw at 0 stays at 0 rather than going negative.
        PreferenceManager.getInstance().putInt(key, accepted ? Math.max(0, remain - 1) : 0);
    }
}
