package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;

/**
 * AccelerometerReader class reads current accelerometer values when needed.
 * 
 * This is a singleton class.
 * 
 * @see android.hardware.SensorManager
 * @see android.hardware.Sensor
 */
public final class AccelerometerReader implements SensorEventListener {
	/**
	 * Stays null when there is no application context, and then register and unregister do
	 * nothing.
	 */
	public SensorManager sensorManager = null;
	public int dataReady = 0;
	public int refCount;
	public float[] values = new float[3];
	public DecimalFormat formatter = new DecimalFormat("0.0");

	public static AccelerometerReader instance;

	public AccelerometerReader(Context context) {
		Context appContext = context.getApplicationContext();
		if (appContext != null)
			sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Double-checked lazy singleton; the instance field is not volatile, and only the first
	 * caller's context is used.
	 */
	public static AccelerometerReader getInstance(Context context) {
		if (instance == null) {
			synchronized (AccelerometerReader.class) {
				if (instance == null)
					instance = new AccelerometerReader(context);
			}
		}

		return instance;
	}

	/**
	 * 读取加速度数值，以"{@code x}, {@code y}, {@code z}"的格式返回，含义如下：
	 * 
	 * <ul>
	 * <li>{@code x}: X轴加速度 </li>
	 * <li>{@code y}: Y轴加速度 </li>
	 * <li>{@code z}: Z轴加速度 </li>
	 * </ul>
	 * 
	 * @return the X, Y, Z accelerometer values in a comma-delimited string
	 */
	public String readValuesAsString() {
		register();
		String strValues;
		try {
			synchronized (this) {
				// Waits up to 10 times 100 ms, about one second, for a first sensor event; if none
				// comes, the last or zero values are returned.
				for (int i = 0; dataReady == 0 && i < 10; i++) {
					wait(100);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			strValues = formatter.format(values[0]) + ", "
					+ formatter.format(values[1]) + ", "
					+ formatter.format(values[2]);
			unregister();
			// Cleared so the next read waits for a fresh event.
			dataReady = 0;
		}

		return strValues;
	}

	/**
	 * Counts references so the listener is registered only once; a failed registration leaves the
	 * count unchanged.
	 */
	public final synchronized void register() {
		try {
			if (sensorManager != null) {
				if (refCount == 0) {
					Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
					if (sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL) == false)
						return;
				}
				refCount++;
			}
		} catch (Exception e) { }
	}

	public final synchronized void unregister() {
		try {
			// Only a counted registration is released, so a failed register leaves the count at zero.
			if (sensorManager != null && refCount > 0) {
				refCount--;
				if (refCount == 0) {
					sensorManager.unregisterListener(this);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Keeps the event's own array rather than a copy.
		values = event.values;
		dataReady = 1;
	}
}
