package unnamed;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * Asks the MSA identifier SDK for the device's OAID and hands it to the callback, which is not
 * called on devices that have none.
 */
public class IdLoader implements IIdentifierListener {

    /**
     * May be null, and then the result is dropped.
     */
    public OaidCallback callback;

    public IdLoader(OaidCallback callback) {
        this.callback = callback;
    }

    public void load(Context context) {
        // The result code is only logged; the OAID arrives through OnSupport.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        LogUtils.logInfo("oaid init " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (isSupport && supplier != null && callback != null) {
            callback.onGetOaid(supplier.getOAID());
        }
    }

    public interface OaidCallback {
        void onGetOaid(String oaid);
    }
}
