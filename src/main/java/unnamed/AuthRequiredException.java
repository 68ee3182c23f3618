/*
 * Signals a Volley request failure that needs the user to enter credentials; once an Intent is
 * attached, getMessage returns a fixed prompt instead of Volley's message.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Indicates that authentication failed because credentials
 * are required.
 */
public class AuthRequiredException extends VolleyError {
    
    public Intent intent;
    
    public AuthRequiredException(NetworkResponse r) {
        super(r);
    }
    
    @Override
    public String getMessage() {

        if (intent != null)
            return "User needs to (re)enter credentials.";
        
        return super.getMessage();
    }

}
