package com.landalia.reader.shg.model.bean;

/**
 * Reply of /profile/checkin: data is the gold the sign-in earned.
 */
public class CheckInBean extends BaseBean {
    /**
     * Stays 0 unless the reply sets it.
     */
    public int data;

    public int getData() {
        return data;
    }
}
