package unnamed;

public class SchedulerTransformer {
    /**
     * Chains b and then a onto the upstream in this order, passing the results of SE.b() and
     * Wy.a().
     */
    public static <T> Ty<T> applySchedulers(Py<T> upstream) {
        return upstream
                .b(SE.b())
                .a(Wy.a());
    }
}
