/*
 * A single shared RxJava mapping function that casts its input to HomePackage, passes it to
 * RemoteRepository and emits that same object.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import io.reactivex.functions.Function;

public final class HomePackageMapper implements Function {
    public static final HomePackageMapper INSTANCE = new HomePackageMapper();

    private HomePackageMapper() {}

    @Override
    public final Object apply(Object o) throws Exception {
        // Any input that is not a HomePackage fails here with ClassCastException.
        HomePackage hp = (HomePackage) o;
        // Hands the package to the repository's pass-through before it is returned.
        RemoteRepository.passThrough(hp);
        return hp;
    }
}
