package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the SMS code button: while it runs the button shows the seconds left and takes
 * no clicks; at the end it offers the code again.
 */
public class SmsCountDownTimer extends CountDownTimer {

    public TextView mTextView;

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    /**
     * true starts the count-down and locks the button, false stops it and frees the button.
     */
    public void startCountDown(boolean start) {
        if (start) {
            mTextView.setEnabled(false);
            start();
        } else {
            cancel();
            // cancel() does not call onFinish, so it is called here to free the button.
            onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, e.g. 59001 ms left shows 60s.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("重新获取");
    }
}
