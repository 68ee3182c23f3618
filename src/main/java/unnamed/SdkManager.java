/*
 * Holds the SDK core and storage, plus a tracker and store that are built lazily, all in one
 * instance created through getInstance. The constructor builds the core and the default storage,
 * records the start time, then runs init. The event, put, listener and ad-placement methods pass
 * straight to the core, and flush goes to TaskScheduler.
 */
package unnamed;

import android.content.Context;

public class SdkManager {
	public StorageBackend storage;
	/**
	 * volatile, so a thread that skips the lock in getInstance sees a fully constructed instance.
	 */
	public static volatile SdkManager instance = null; //双重检测手段
	public long startTime;//启动的时间 毫秒
	public SdkCore core;
	public Tracker tracker;
	public UriInterceptor store;

	public SdkManager(Context context) {
		core = CoreFactory.create();
		storage = new DefaultStorage();
		startTime = System.currentTimeMillis();

		// init runs inside the constructor, which getInstance calls while holding the class lock.
		init(context);
	}

	/**
	 * 双重检查单例
	 */
	public static SdkManager getInstance(Context context) {
		// Only the first call's context is used. Later calls return the same instance whatever
		// context they pass.
		if (instance == null) {
			synchronized (SdkManager.class) {
				if (instance == null) {
					instance = new SdkManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化
	 *
	 * @param context 上下文
	 */
	public final void init(Context context) {
		// Must run first, because the image loader and the config registration below take
		// AppEnvironment.getContext() rather than the argument.
		AppEnvironment.init(context);
		SdkImageLoader.init(AppEnvironment.getContext());
		ConfigStore.getInstance().init();
		SdkEventBus.getInstance().registerConfig(AppEnvironment.getContext(), "misc_config", new ConfigRequest(), new ConfigCallback(context), new ConfigErrorHandler());
		SdkEventBus.getInstance().addListener(new EventListenerAdapter());
	}

	/**
	 * 重置开始时间
	 */
	public void resetStartTime() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * TrackerFactory builds the tracker on first use, and later calls return the same one.
	 */
	public Tracker getTracker() {
		if (this.tracker == null) {
			tracker = TrackerFactory.create();
		}
		return tracker;
	}

	/**
	 * VaultFactory builds the store on first use, and later calls return the same one.
	 */
	public UriInterceptor getStore() {
		if (store == null) {
			store = VaultFactory.create();
		}
		return store;
	}

	public String getRootPath() {
		return AppEnvironment.getRootPath();
	}

	public void flush() {
		TaskScheduler.getInstance().flush();
	}

	public final SdkCore getCore() {
		return core;
	}

	public StorageBackend getStorage() {
		return storage;
	}

	public void loadAdPlacement(Context activity, int positionId, AdRequest adRequest, AdCallback callback) {

		getCore().loadAdPlacement(activity, positionId, adRequest, callback);
	}

	/**
	 * 开始的时间
	 *
	 * @return 毫秒
	 */
	public long getStartTime() {
		return startTime;
	}

	public void reportEvent(String name, long type, int key, EventData data, EventCallback callback) {
		getCore().reportEvent(name, type, key, data, callback);
	}

	public void reportEventTimed(String name, long type, int key) {
		getCore().reportEventTimed(name, type, key);
	}

	public void putInt(String key, int value) {
		getCore().putInt(key, value);
	}

	public void putBoolean(String key, boolean value) {
		getCore().putBoolean(key, value);
	}

	public void registerListener(EventListener listener) {
		getCore().registerListener(listener);
	}
}
